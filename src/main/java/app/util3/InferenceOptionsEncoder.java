/*
 * Firebase ObjectEncoder singleton. Its static block describes three fields,
 * inferenceCommonLogEvent, options and imageInfo, with np0 tags whose e values are 1, 2 and 3 in
 * that order. WindowUtils.addPropertyAndNext passes each builder and its tag and returns the
 * builder for the next name, and addPropertyAndBuild closes the chain.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import helpers.WindowUtils;

public final class InferenceOptionsEncoder implements ObjectEncoder {
    public static final InferenceOptionsEncoder INSTANCE = new InferenceOptionsEncoder();

    static {
        FieldDescriptor.Builder inferenceCommonLogEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
        np0 inferenceCommonLogEventTag = new np0(12);
        // Tags follow declaration order, so a reordering must also change the e values.
        inferenceCommonLogEventTag.e = 1;
        FieldDescriptor.Builder options = WindowUtils.addPropertyAndNext(inferenceCommonLogEventTag, inferenceCommonLogEvent, "options");
        np0 optionsTag = new np0(12);
        optionsTag.e = 2;
        FieldDescriptor.Builder imageInfo = WindowUtils.addPropertyAndNext(optionsTag, options, "imageInfo");
        np0 imageInfoTag = new np0(12);
        imageInfoTag.e = 3;
        WindowUtils.addPropertyAndBuild(imageInfoTag, imageInfo);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
