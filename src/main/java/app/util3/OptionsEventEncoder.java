/*
 * Firebase ObjectEncoder singleton. Its static block describes three fields, options, errorCode
 * and durationMs, with np0 tags whose e values are 1, 2 and 3 in that order.
 * WindowUtils.addPropertyAndNext takes each builder and its tag and returns the next builder, and
 * addPropertyAndBuild ends the chain.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import helpers.WindowUtils;

public final class OptionsEventEncoder implements ObjectEncoder {
    public static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

    static {
        FieldDescriptor.Builder options = FieldDescriptor.builder("options");
        np0 optionsTag = new np0(12);
        // Tag values follow declaration order, from 1 for options to 3 for durationMs.
        optionsTag.e = 1;
        FieldDescriptor.Builder errorCode = WindowUtils.addPropertyAndNext(optionsTag, options, "errorCode");
        np0 errorCodeTag = new np0(12);
        errorCodeTag.e = 2;
        FieldDescriptor.Builder durationMs = WindowUtils.addPropertyAndNext(errorCodeTag, errorCode, "durationMs");
        np0 durationMsTag = new np0(12);
        durationMsTag.e = 3;
        WindowUtils.addPropertyAndBuild(durationMsTag, durationMs);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
