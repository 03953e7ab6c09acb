package app.util3;

import c8.EncodingContext;
import c8.FieldDescriptorFactory;
import c8.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import l0.WindowUtils;
import app.review.api.WorkHelper;

/**
 * One shared INSTANCE; field setup runs once, in the static block.
 */
public final class ScanEventEncoder implements ObjectEncoder {
    public static final ScanEventEncoder INSTANCE = new ScanEventEncoder();

    static {
        // Four fields in order, callingSource, supportedFormats, durationMs and errorCode, with e
        // set to 1 through 4. Each np0 belongs to one field, and the last call builds.
        WorkHelper callingSource = FieldDescriptorFactory.builder("callingSource");
        np0 callingSourceTag = new np0(12);
        callingSourceTag.e = 1;
        WorkHelper supportedFormats = WindowUtils.addPropertyAndNext(callingSourceTag, callingSource, "supportedFormats");
        np0 supportedFormatsTag = new np0(12);
        supportedFormatsTag.e = 2;
        WorkHelper durationMs = WindowUtils.addPropertyAndNext(supportedFormatsTag, supportedFormats, "durationMs");
        np0 durationMsTag = new np0(12);
        durationMsTag.e = 3;
        WorkHelper errorCode = WindowUtils.addPropertyAndNext(durationMsTag, durationMs, "errorCode");
        np0 errorCodeTag = new np0(12);
        errorCodeTag.e = 4;
        WindowUtils.addPropertyAndBuild(errorCodeTag, errorCode);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        EncodingContext encodingContext = (EncodingContext)object2;
        throw null;
    }
}
