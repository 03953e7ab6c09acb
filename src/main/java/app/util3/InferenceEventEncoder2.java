/*
 * Provides one shared ObjectEncoder instance whose static block declares three fields in order:
 * "inferenceCommonLogEvent", "params" and "imageInfo".
 */
package app.util3;

import com.google.android.gms.internal.ads.np0;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class InferenceEventEncoder2 implements ObjectEncoder {
    public static final InferenceEventEncoder2 INSTANCE;


    static {
        INSTANCE = new InferenceEventEncoder2();
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        np0 builder2 = new np0(12);
        builder2.e = (int) 1;
        // Each name after the first comes from WindowUtils.chainField applied to the previous
        // builder and its helper, and those helpers are set up with 1 and 2. The "imageInfo"
        // builder is finished with a helper set up with 3, so adding a field means inserting
        // another chainField step before that finish.
        final FieldDescriptor.Builder paramsDescriptorBuilder = WindowUtils.chainField(builder2, builder, "params");
        np0 builderParams = new np0(12);
        builderParams.e = (int) 2;
        final FieldDescriptor.Builder imageInfoDescriptorBuilder = WindowUtils.chainField(builderParams, paramsDescriptorBuilder, "imageInfo");
        np0 builderImageInfo = new np0(12);
        builderImageInfo.e = (int) 3;
        WindowUtils.finishField(builderImageInfo, imageInfoDescriptorBuilder);
    }

    public InferenceEventEncoder2() {
        super();
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
