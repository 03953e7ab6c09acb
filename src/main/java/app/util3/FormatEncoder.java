/*
 * Singleton ObjectEncoder that writes a KeyWrapper's key as its only field, format, using a
 * descriptor built once when the class loads.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

import com.google.android.gms.internal.ads.np0;

import java.io.IOException;

public final class FormatEncoder implements ObjectEncoder {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final FieldDescriptor formatDescriptor;

    static {
        FieldDescriptor.Builder workHelper = FieldDescriptor.builder("format");
        np0 np02 = new np0(12);
        np02.e = 1;
        // WindowUtils.describe returns the finished descriptor, which is kept in a static so that
        // encode reuses it on every call.
        formatDescriptor = WindowUtils.describe(np02, workHelper);
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // These casts throw ClassCastException if the value is not a KeyWrapper or the context is
        // not an ObjectEncoderContext.
        KeyWrapper wrapper = (KeyWrapper)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        DetailBaseBinding singleItem = wrapper.key;
        context.add(formatDescriptor, singleItem);
    }
}
