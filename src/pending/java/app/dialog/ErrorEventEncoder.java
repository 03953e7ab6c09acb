package app.dialog;

import com.google.android.gms.internal.ads.np0;
import encoding.EncodingContext;
import encoding.FieldKey;
import encoding.RecordEncoder;
import fields.FieldKeyBuilder;
import util.FieldKeyChain;

/**
 * Shared stateless encoder with keys errorCode 1, isColdCall 2, imageInfo 3 and detectorOptions 4.
 * ErrorDetectionEncoder builds the same list, so keep both in step.
 */
public final class ErrorEventEncoder implements RecordEncoder {
    public static final ErrorEventEncoder INSTANCE;
    
    static {
        INSTANCE = new ErrorEventEncoder();
        // builds the field keys one after another, numbered from 1
        FieldKeyBuilder errorCode = FieldKey.named("errorCode");
        np0 errorCodeTag = new np0(13);
        errorCodeTag.e = 1;
        FieldKeyBuilder isColdCall = FieldKeyChain.next(errorCodeTag, errorCode, "isColdCall");
        np0 isColdCallTag = new np0(13);
        isColdCallTag.e = 2;
        FieldKeyBuilder imageInfo = FieldKeyChain.next(isColdCallTag, isColdCall, "imageInfo");
        np0 imageInfoTag = new np0(13);
        imageInfoTag.e = 3;
        FieldKeyBuilder detectorOptions = FieldKeyChain.next(imageInfoTag, imageInfo, "detectorOptions");
        np0 detectorOptionsTag = new np0(13);
        detectorOptionsTag.e = 4;
        // Closes the chain after key 4. A new key goes before this call as number 5.
        FieldKeyChain.last(detectorOptionsTag, detectorOptions);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        EncodingContext context = (EncodingContext) object2;
        // always throws
        throw null;
    }
}
