package app.util3;

import c8.EncodingContext;
import c8.FieldDescriptorFactory;
import c8.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import l0.WindowUtils;
import app.review.api.WorkHelper;

/**
 * Single shared INSTANCE; the class has no instance fields, so one object serves every caller.
 */
public final class InferenceEventEncoder implements ObjectEncoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    static {
        // Builds two fields in order, inferenceCommonLogEvent then imageInfo, each given its own
        // np0 with e set to its position.
        WorkHelper inferenceCommonLogEvent = FieldDescriptorFactory.builder("inferenceCommonLogEvent");
        np0 inferenceCommonLogEventTag = new np0(12);
        inferenceCommonLogEventTag.e = 1;
        WorkHelper imageInfo = WindowUtils.addPropertyAndNext(inferenceCommonLogEventTag, inferenceCommonLogEvent, "imageInfo");
        np0 imageInfoTag = new np0(12);
        imageInfoTag.e = 2;
        WindowUtils.addPropertyAndBuild(imageInfoTag, imageInfo);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        EncodingContext encodingContext = (EncodingContext)object2;
        throw null;
    }
}
