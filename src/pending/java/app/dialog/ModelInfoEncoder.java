package app.dialog;

import com.google.android.gms.internal.ads.np0;
import encoding.EncodingContext;
import encoding.FieldKey;
import encoding.RecordEncoder;
import fields.FieldKeyBuilder;
import util.FieldKeyChain;

/**
 * Shared stateless encoder with keys modelType 1, isSuccessful 2 and modelName 3.
 */
public final class ModelInfoEncoder implements RecordEncoder {
    public static final ModelInfoEncoder INSTANCE;
    
    static {
        INSTANCE = new ModelInfoEncoder();
        // builds the field keys one after another, numbered from 1
        FieldKeyBuilder modelType = FieldKey.named("modelType");
        np0 modelTypeTag = new np0(13);
        modelTypeTag.e = 1;
        FieldKeyBuilder isSuccessful = FieldKeyChain.next(modelTypeTag, modelType, "isSuccessful");
        np0 isSuccessfulTag = new np0(13);
        isSuccessfulTag.e = 2;
        FieldKeyBuilder modelName = FieldKeyChain.next(isSuccessfulTag, isSuccessful, "modelName");
        np0 modelNameTag = new np0(13);
        modelNameTag.e = 3;
        // Closes the chain after modelName. Inserting a key earlier shifts the number of every key
        // after it.
        FieldKeyChain.last(modelNameTag, modelName);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        // If object2 is not an EncodingContext, the cast throws ClassCastException first.
        EncodingContext context = (EncodingContext) object2;
        // always throws
        throw null;
    }
}
