/*
 * Firebase ObjectEncoder, reached through INSTANCE, for the four keys errorCode, isColdCall,
 * imageInfo and detectorOptions. Its static block numbers those keys 1 to 4 by chaining descriptor
 * builders through WindowUtils.next and closing with WindowUtils.last.
 */
package app.dialog;

import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class ErrorEventEncoder implements ObjectEncoder {
    public static final ErrorEventEncoder INSTANCE;
    
    static {
        // INSTANCE is set before the descriptor calls run; if any of them throws, class
        // initialization fails with ExceptionInInitializerError.
        INSTANCE = new ErrorEventEncoder();
        // builds the field keys one after another, numbered from 1
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        np0 errorCodeTag = new np0(13);
        errorCodeTag.e = 1;
        FieldDescriptor.Builder isColdCall = WindowUtils.next(errorCodeTag, errorCode, "isColdCall");
        np0 isColdCallTag = new np0(13);
        isColdCallTag.e = 2;
        FieldDescriptor.Builder imageInfo = WindowUtils.next(isColdCallTag, isColdCall, "imageInfo");
        np0 imageInfoTag = new np0(13);
        imageInfoTag.e = 3;
        FieldDescriptor.Builder detectorOptions = WindowUtils.next(imageInfoTag, imageInfo, "detectorOptions");
        np0 detectorOptionsTag = new np0(13);
        detectorOptionsTag.e = 4;
        // The last key has no successor, so WindowUtils.last takes only its tag and builder:
        // detectorOptions ends up with tag 4.
        WindowUtils.last(detectorOptionsTag, detectorOptions);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        // Any other type here fails the cast with ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        // always throws
        throw null;
    }
}
