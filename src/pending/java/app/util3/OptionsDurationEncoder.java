package app.util3;

import c8.EncodingContext;
import c8.FieldDescriptorFactory;
import c8.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import l0.WindowUtils;
import app.review.api.WorkHelper;

/**
 * Single shared INSTANCE; field setup runs once, in the static block, when the class loads.
 */
public final class OptionsDurationEncoder implements ObjectEncoder {
    public static final OptionsDurationEncoder INSTANCE = new OptionsDurationEncoder();

    static {
        // Three fields chained in order, options, errorCode and durationMs, with e set to 1, 2 and
        // 3. The last step builds instead of chaining.
        WorkHelper options = FieldDescriptorFactory.builder("options");
        np0 optionsTag = new np0(12);
        optionsTag.e = 1;
        WorkHelper errorCode = WindowUtils.addPropertyAndNext(optionsTag, options, "errorCode");
        np0 errorCodeTag = new np0(12);
        errorCodeTag.e = 2;
        WorkHelper durationMs = WindowUtils.addPropertyAndNext(errorCodeTag, errorCode, "durationMs");
        np0 durationMsTag = new np0(12);
        durationMsTag.e = 3;
        WindowUtils.addPropertyAndBuild(durationMsTag, durationMs);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        EncodingContext encodingContext = (EncodingContext)object2;
        throw null;
    }
}
