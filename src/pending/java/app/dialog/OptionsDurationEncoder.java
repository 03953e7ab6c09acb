package app.dialog;

import com.google.android.gms.internal.ads.np0;
import encoding.EncodingContext;
import encoding.FieldKey;
import encoding.RecordEncoder;
import fields.FieldKeyBuilder;
import util.FieldKeyChain;

/**
 * Extends the pair used by OptionsErrorEncoder, options 1 and errorCode 2, with durationMs as key
 * 3.
 */
public final class OptionsDurationEncoder implements RecordEncoder {
    public static final OptionsDurationEncoder INSTANCE;
    
    static {
        INSTANCE = new OptionsDurationEncoder();
        // builds the field keys one after another, numbered from 1
        FieldKeyBuilder options = FieldKey.named("options");
        np0 optionsTag = new np0(13);
        optionsTag.e = 1;
        FieldKeyBuilder errorCode = FieldKeyChain.next(optionsTag, options, "errorCode");
        np0 errorCodeTag = new np0(13);
        errorCodeTag.e = 2;
        FieldKeyBuilder durationMs = FieldKeyChain.next(errorCodeTag, errorCode, "durationMs");
        np0 durationMsTag = new np0(13);
        durationMsTag.e = 3;
        // Ends the chain at durationMs. Any new key goes before this call as number 4.
        FieldKeyChain.last(durationMsTag, durationMs);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        EncodingContext context = (EncodingContext) object2;
        // always throws
        throw null;
    }
}
