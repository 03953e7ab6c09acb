/*
 * Firebase ObjectEncoder for a summary of five keys: durationMs, handledErrors,
 * partiallyHandledErrors, unhandledErrors and httpResponseCode. The static block pairs each key
 * with a tag numbered by its position, passing each builder and its tag to the WindowUtils call
 * that starts the next key. A single INSTANCE is shared by callers.
 */
package app.dialog;

import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class ErrorSummaryEncoder implements ObjectEncoder {
    public static final ErrorSummaryEncoder INSTANCE;
    
    static {
        // INSTANCE is assigned first, but an exception from any later WindowUtils call still makes
        // class initialization fail with ExceptionInInitializerError.
        INSTANCE = new ErrorSummaryEncoder();
        // builds the field keys one after another, numbered from 1
        FieldDescriptor.Builder durationMs = FieldDescriptor.builder("durationMs");
        np0 durationMsTag = new np0(13);
        durationMsTag.e = 1;
        FieldDescriptor.Builder handledErrors = WindowUtils.next(durationMsTag, durationMs, "handledErrors");
        np0 handledErrorsTag = new np0(13);
        handledErrorsTag.e = 2;
        FieldDescriptor.Builder partiallyHandledErrors = WindowUtils.next(handledErrorsTag, handledErrors, "partiallyHandledErrors");
        np0 partiallyHandledErrorsTag = new np0(13);
        partiallyHandledErrorsTag.e = 3;
        FieldDescriptor.Builder unhandledErrors = WindowUtils.next(partiallyHandledErrorsTag, partiallyHandledErrors, "unhandledErrors");
        np0 unhandledErrorsTag = new np0(13);
        unhandledErrorsTag.e = 4;
        // The tag set just above holds 4 and goes with unhandledErrors, not with httpResponseCode,
        // which is started by this call.
        FieldDescriptor.Builder httpResponseCode = WindowUtils.next(unhandledErrorsTag, unhandledErrors, "httpResponseCode");
        np0 httpResponseCodeTag = new np0(13);
        httpResponseCodeTag.e = 5;
        // httpResponseCode receives tag 5 here. Adding a key after it means turning this call into
        // WindowUtils.next and ending the chain with last.
        WindowUtils.last(httpResponseCodeTag, httpResponseCode);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        // Runs on the value being encoded before the context argument is touched.
        androidx.activity.h_2.v(object);
        // If object2 is not an ObjectEncoderContext, the cast throws ClassCastException first.
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        // always throws
        throw null;
    }
}
