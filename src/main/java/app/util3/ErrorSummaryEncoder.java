/*
 * Firebase ObjectEncoder singleton. Its static block describes five fields, durationMs,
 * handledErrors, partiallyHandledErrors, unhandledErrors and httpResponseCode, and gives each a
 * new np0 tag with e set to 1 through 5 in that order. The builders are chained:
 * WindowUtils.addPropertyAndNext takes the current builder and its tag and returns the builder for
 * the next name. Adding a field means inserting one more link and its tag.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import helpers.WindowUtils;

public final class ErrorSummaryEncoder implements ObjectEncoder {
    public static final ErrorSummaryEncoder INSTANCE = new ErrorSummaryEncoder();

    static {
        FieldDescriptor.Builder durationMs = FieldDescriptor.builder("durationMs");
        np0 durationMsTag = new np0(12);
        // Tag values follow declaration order, so durationMs is 1 and httpResponseCode is 5.
        durationMsTag.e = 1;
        FieldDescriptor.Builder handledErrors = WindowUtils.addPropertyAndNext(durationMsTag, durationMs, "handledErrors");
        np0 handledErrorsTag = new np0(12);
        handledErrorsTag.e = 2;
        FieldDescriptor.Builder partiallyHandledErrors = WindowUtils.addPropertyAndNext(handledErrorsTag, handledErrors, "partiallyHandledErrors");
        np0 partiallyHandledErrorsTag = new np0(12);
        partiallyHandledErrorsTag.e = 3;
        FieldDescriptor.Builder unhandledErrors = WindowUtils.addPropertyAndNext(partiallyHandledErrorsTag, partiallyHandledErrors, "unhandledErrors");
        np0 unhandledErrorsTag = new np0(12);
        unhandledErrorsTag.e = 4;
        FieldDescriptor.Builder httpResponseCode = WindowUtils.addPropertyAndNext(unhandledErrorsTag, unhandledErrors, "httpResponseCode");
        np0 httpResponseCodeTag = new np0(12);
        httpResponseCodeTag.e = 5;
        // The final field is closed with addPropertyAndBuild because no name follows it.
        WindowUtils.addPropertyAndBuild(httpResponseCodeTag, httpResponseCode);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
