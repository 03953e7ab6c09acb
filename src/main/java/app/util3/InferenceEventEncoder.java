/*
 * Firebase ObjectEncoder singleton. Its static block describes two fields, inferenceCommonLogEvent
 * and imageInfo, with np0 tags whose e values are 1 and 2. addPropertyAndNext takes the first
 * builder and its tag and returns the builder for imageInfo, which addPropertyAndBuild then
 * closes.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import helpers.WindowUtils;

public final class InferenceEventEncoder implements ObjectEncoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    static {
        FieldDescriptor.Builder inferenceCommonLogEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
        np0 inferenceCommonLogEventTag = new np0(12);
        // The e value is 1 for the first field and 2 for the second, matching declaration order.
        inferenceCommonLogEventTag.e = 1;
        FieldDescriptor.Builder imageInfo = WindowUtils.addPropertyAndNext(inferenceCommonLogEventTag, inferenceCommonLogEvent, "imageInfo");
        np0 imageInfoTag = new np0(12);
        imageInfoTag.e = 2;
        WindowUtils.addPropertyAndBuild(imageInfoTag, imageInfo);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
