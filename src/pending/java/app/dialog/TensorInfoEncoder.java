package app.dialog;

import com.google.android.gms.internal.ads.np0;
import encoding.EncodingContext;
import encoding.FieldKey;
import encoding.RecordEncoder;
import fields.FieldKeyBuilder;
import util.FieldKeyChain;

/**
 * Shared stateless encoder with two keys: type numbered 1 and dims numbered 2.
 */
public final class TensorInfoEncoder implements RecordEncoder {
    public static final TensorInfoEncoder INSTANCE;
    
    static {
        INSTANCE = new TensorInfoEncoder();
        // builds the field keys one after another, numbered from 1
        FieldKeyBuilder type = FieldKey.named("type");
        np0 typeTag = new np0(13);
        typeTag.e = 1;
        FieldKeyBuilder dims = FieldKeyChain.next(typeTag, type, "dims");
        np0 dimsTag = new np0(13);
        dimsTag.e = 2;
        // Ends the chain at dims. Another key would go before this call as number 3.
        FieldKeyChain.last(dimsTag, dims);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        EncodingContext context = (EncodingContext) object2;
        // always throws
        throw null;
    }
}
