package app.util3;

import app.encoding.EncodingContext;
import app.encoding.FieldDescriptorFactory;
import app.encoding.ObjectEncoder;
import app.review.api.WorkHelper;
import app.window.WindowUtils;

import com.google.android.gms.internal.ads.np0;

import java.io.IOException;

public final class FormatEncoder implements ObjectEncoder {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final FieldDescriptorFactory formatDescriptor;

    static {
        // The single field "format" is tagged 1.
        WorkHelper workHelper = FieldDescriptorFactory.of("format");
        np0 np02 = new np0(12);
        np02.e = 1;
        // The descriptor is kept so encode can reuse it for every call.
        formatDescriptor = WindowUtils.describe(np02, workHelper);
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        KeyWrapper wrapper = (KeyWrapper)object;
        EncodingContext context = (EncodingContext)object2;
        DetailBaseBinding singleItem = wrapper.key;
        context.add(formatDescriptor, singleItem);
    }
}
