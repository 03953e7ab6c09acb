package app.dialog;

import com.google.android.gms.internal.ads.np0;
import encoding.EncodingContext;
import encoding.FieldKey;
import encoding.RecordEncoder;
import fields.FieldKeyBuilder;
import util.FieldKeyChain;

/**
 * Shared stateless encoder with five keys: durationMs 1, handledErrors 2, partiallyHandledErrors
 * 3, unhandledErrors 4 and httpResponseCode 5.
 */
public final class ErrorSummaryEncoder implements RecordEncoder {
    public static final ErrorSummaryEncoder INSTANCE;
    
    static {
        INSTANCE = new ErrorSummaryEncoder();
        // builds the field keys one after another, numbered from 1
        FieldKeyBuilder durationMs = FieldKey.named("durationMs");
        np0 durationMsTag = new np0(13);
        durationMsTag.e = 1;
        FieldKeyBuilder handledErrors = FieldKeyChain.next(durationMsTag, durationMs, "handledErrors");
        np0 handledErrorsTag = new np0(13);
        handledErrorsTag.e = 2;
        FieldKeyBuilder partiallyHandledErrors = FieldKeyChain.next(handledErrorsTag, handledErrors, "partiallyHandledErrors");
        np0 partiallyHandledErrorsTag = new np0(13);
        partiallyHandledErrorsTag.e = 3;
        FieldKeyBuilder unhandledErrors = FieldKeyChain.next(partiallyHandledErrorsTag, partiallyHandledErrors, "unhandledErrors");
        np0 unhandledErrorsTag = new np0(13);
        unhandledErrorsTag.e = 4;
        FieldKeyBuilder httpResponseCode = FieldKeyChain.next(unhandledErrorsTag, unhandledErrors, "httpResponseCode");
        np0 httpResponseCodeTag = new np0(13);
        httpResponseCodeTag.e = 5;
        // Closes the chain at httpResponseCode. A sixth key goes before this call as number 6, and
        // moving a name means renumbering every key after it.
        FieldKeyChain.last(httpResponseCodeTag, httpResponseCode);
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
