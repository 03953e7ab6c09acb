/*
 * Firebase ObjectEncoder singleton. Its static block describes two fields, stageId and device,
 * with np0 tags whose e values are 1 and 2. addPropertyAndNext takes the stageId builder and its
 * tag and returns the device builder, which addPropertyAndBuild closes.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import helpers.WindowUtils;

public final class StageDeviceEncoder implements ObjectEncoder {
    public static final StageDeviceEncoder INSTANCE = new StageDeviceEncoder();

    static {
        FieldDescriptor.Builder stageId = FieldDescriptor.builder("stageId");
        np0 stageIdTag = new np0(12);
        // Tag values follow declaration order: stageId is 1 and device is 2.
        stageIdTag.e = 1;
        FieldDescriptor.Builder device = WindowUtils.addPropertyAndNext(stageIdTag, stageId, "device");
        np0 deviceTag = new np0(12);
        deviceTag.e = 2;
        WindowUtils.addPropertyAndBuild(deviceTag, device);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
