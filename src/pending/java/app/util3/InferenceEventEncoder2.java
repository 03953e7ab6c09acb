package app.util3;

import com.google.android.gms.internal.ads.np0;

import descriptors.FieldDescriptorBuilder;
import encoders.EncodingContext;
import encoders.FieldDescriptorFactory;
import encoders.ObjectEncoder;
import helpers.WindowUtils;

/**
 * Encodes an inference event as three fields: inferenceCommonLogEvent, params and imageInfo,
 * tagged 1 to 3.
 */
public final class InferenceEventEncoder2 implements ObjectEncoder {
    public static final InferenceEventEncoder2 INSTANCE;


    static {
        INSTANCE = new InferenceEventEncoder2();
        FieldDescriptorBuilder builder = FieldDescriptorFactory.create("inferenceCommonLogEvent");
        // Tags follow chain order. A field inserted in the middle needs the later tag numbers
        // updated too.
        np0 builder2 = new np0(12);
        builder2.e = (int) 1;
        final FieldDescriptorBuilder paramsDescriptorBuilder = WindowUtils.chainField(builder2, builder, "params");
        np0 builderParams = new np0(12);
        builderParams.e = (int) 2;
        final FieldDescriptorBuilder imageInfoDescriptorBuilder = WindowUtils.chainField(builderParams, paramsDescriptorBuilder, "imageInfo");
        np0 builderImageInfo = new np0(12);
        builderImageInfo.e = (int) 3;
        // imageInfo takes tag 3 and ends the chain.
        WindowUtils.finishField(builderImageInfo, imageInfoDescriptorBuilder);
    }

    public InferenceEventEncoder2() {
        super();
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        androidx.activity.h_2.v(object);
        EncodingContext encodingContext = (EncodingContext) objectEncoderContext;
        throw null;
    }
}
