package app.util3;

import c8.EncodingContext;
import c8.FieldDescriptorFactory;
import c8.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import l0.WindowUtils;
import app.review.api.WorkHelper;

/**
 * One shared INSTANCE; descriptors are set up once, at class load, in the static block.
 */
public final class ErrorSummaryEncoder implements ObjectEncoder {
    public static final ErrorSummaryEncoder INSTANCE = new ErrorSummaryEncoder();

    static {
        // Five fields in order, durationMs, handledErrors, partiallyHandledErrors, unhandledErrors
        // and httpResponseCode, numbered 1 to 5 through e. Each np0 is created fresh, so no two
        // fields share one.
        WorkHelper durationMs = FieldDescriptorFactory.builder("durationMs");
        np0 durationMsTag = new np0(12);
        durationMsTag.e = 1;
        WorkHelper handledErrors = WindowUtils.addPropertyAndNext(durationMsTag, durationMs, "handledErrors");
        np0 handledErrorsTag = new np0(12);
        handledErrorsTag.e = 2;
        WorkHelper partiallyHandledErrors = WindowUtils.addPropertyAndNext(handledErrorsTag, handledErrors, "partiallyHandledErrors");
        np0 partiallyHandledErrorsTag = new np0(12);
        partiallyHandledErrorsTag.e = 3;
        WorkHelper unhandledErrors = WindowUtils.addPropertyAndNext(partiallyHandledErrorsTag, partiallyHandledErrors, "unhandledErrors");
        np0 unhandledErrorsTag = new np0(12);
        unhandledErrorsTag.e = 4;
        WorkHelper httpResponseCode = WindowUtils.addPropertyAndNext(unhandledErrorsTag, unhandledErrors, "httpResponseCode");
        np0 httpResponseCodeTag = new np0(12);
        httpResponseCodeTag.e = 5;
        WindowUtils.addPropertyAndBuild(httpResponseCodeTag, httpResponseCode);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        EncodingContext encodingContext = (EncodingContext)object2;
        throw null;
    }
}
