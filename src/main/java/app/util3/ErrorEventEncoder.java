/*
 * Firebase ObjectEncoder singleton. Its static block describes four named fields, errorCode,
 * imageInfo, isColdCall and options, and pairs each with a new np0 tag whose e value counts up
 * from 1 in that order. Each WindowUtils.addPropertyAndNext call takes the current builder and its
 * tag and returns the builder for the next name, so names and tags must stay in step.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import helpers.WindowUtils;

public final class ErrorEventEncoder implements ObjectEncoder {
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    static {
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        np0 errorCodeTag = new np0(12);
        // Tag values run from 1 to 4 in declaration order.
        errorCodeTag.e = 1;
        FieldDescriptor.Builder imageInfo = WindowUtils.addPropertyAndNext(errorCodeTag, errorCode, "imageInfo");
        np0 imageInfoTag = new np0(12);
        imageInfoTag.e = 2;
        FieldDescriptor.Builder isColdCall = WindowUtils.addPropertyAndNext(imageInfoTag, imageInfo, "isColdCall");
        np0 isColdCallTag = new np0(12);
        isColdCallTag.e = 3;
        FieldDescriptor.Builder options = WindowUtils.addPropertyAndNext(isColdCallTag, isColdCall, "options");
        np0 optionsTag = new np0(12);
        optionsTag.e = 4;
        // The last field is finished with addPropertyAndBuild rather than starting another
        // builder.
        WindowUtils.addPropertyAndBuild(optionsTag, options);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
