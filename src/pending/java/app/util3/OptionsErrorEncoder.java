package app.util3;

import c8.EncodingContext;
import c8.FieldDescriptorFactory;
import c8.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import l0.WindowUtils;
import app.review.api.WorkHelper;

/**
 * One shared INSTANCE; the class keeps no per-instance state.
 */
public final class OptionsErrorEncoder implements ObjectEncoder {
    public static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();

    static {
        // Two fields, options then errorCode, with e set to 1 and 2; the final step builds rather
        // than chaining on.
        WorkHelper options = FieldDescriptorFactory.builder("options");
        np0 optionsTag = new np0(12);
        optionsTag.e = 1;
        WorkHelper errorCode = WindowUtils.addPropertyAndNext(optionsTag, options, "errorCode");
        np0 errorCodeTag = new np0(12);
        errorCodeTag.e = 2;
        WindowUtils.addPropertyAndBuild(errorCodeTag, errorCode);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        EncodingContext encodingContext = (EncodingContext)object2;
        throw null;
    }
}
