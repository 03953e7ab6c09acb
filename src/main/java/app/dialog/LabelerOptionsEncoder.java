/*
 * Firebase ObjectEncoder for labeler options with keys maxLabels, confidenceThreshold and
 * customLocalModelOptions, exposed as one shared INSTANCE. The static block chains their
 * descriptor builders through WindowUtils, tagging each key with its position.
 */
package app.dialog;

import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class LabelerOptionsEncoder implements ObjectEncoder {
    public static final LabelerOptionsEncoder INSTANCE;
    
    static {
        INSTANCE = new LabelerOptionsEncoder();
        // builds the field keys one after another, numbered from 1
        FieldDescriptor.Builder maxLabels = FieldDescriptor.builder("maxLabels");
        np0 maxLabelsTag = new np0(13);
        maxLabelsTag.e = 1;
        // maxLabels goes in here with tag 1, and the builder returned is for confidenceThreshold,
        // which is tagged 2 on the next call.
        FieldDescriptor.Builder confidenceThreshold = WindowUtils.next(maxLabelsTag, maxLabels, "confidenceThreshold");
        np0 confidenceThresholdTag = new np0(13);
        confidenceThresholdTag.e = 2;
        FieldDescriptor.Builder customLocalModelOptions = WindowUtils.next(confidenceThresholdTag, confidenceThreshold, "customLocalModelOptions");
        np0 customLocalModelOptionsTag = new np0(13);
        customLocalModelOptionsTag.e = 3;
        // Closes the chain: customLocalModelOptions takes tag 3 and no further key is started.
        WindowUtils.last(customLocalModelOptionsTag, customLocalModelOptions);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        // A second argument of another type fails the cast with ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        // always throws
        throw null;
    }
}
