package app.dialog;

import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

/**
 * Shared stateless encoder. stageId is key 1 and device is key 2.
 */
public final class StageDeviceEncoder implements ObjectEncoder {
    public static final StageDeviceEncoder INSTANCE;
    
    static {
        INSTANCE = new StageDeviceEncoder();
        // builds the field keys one after another, numbered from 1
        FieldDescriptor.Builder stageId = FieldDescriptor.builder("stageId");
        np0 stageIdTag = new np0(13);
        stageIdTag.e = 1;
        FieldDescriptor.Builder device = WindowUtils.next(stageIdTag, stageId, "device");
        np0 deviceTag = new np0(13);
        deviceTag.e = 2;
        // Ends the chain at device. A further key goes before this call as number 3.
        WindowUtils.last(deviceTag, device);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        // If object2 is not an ObjectEncoderContext, the cast throws ClassCastException before the
        // throw below.
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        // always throws
        throw null;
    }
}
