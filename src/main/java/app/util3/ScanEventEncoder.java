/*
 * Firebase ObjectEncoder singleton. Its static block describes four fields, callingSource,
 * supportedFormats, durationMs and errorCode, and gives each a new np0 tag with e set to 1 through
 * 4 in that order. Each WindowUtils.addPropertyAndNext call takes the current builder and its tag
 * and returns the builder for the next name. addPropertyAndBuild closes the errorCode entry.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import helpers.WindowUtils;

public final class ScanEventEncoder implements ObjectEncoder {
    public static final ScanEventEncoder INSTANCE = new ScanEventEncoder();

    static {
        FieldDescriptor.Builder callingSource = FieldDescriptor.builder("callingSource");
        np0 callingSourceTag = new np0(12);
        // Tag values follow declaration order, so callingSource is 1 and errorCode is 4.
        callingSourceTag.e = 1;
        FieldDescriptor.Builder supportedFormats = WindowUtils.addPropertyAndNext(callingSourceTag, callingSource, "supportedFormats");
        np0 supportedFormatsTag = new np0(12);
        supportedFormatsTag.e = 2;
        FieldDescriptor.Builder durationMs = WindowUtils.addPropertyAndNext(supportedFormatsTag, supportedFormats, "durationMs");
        np0 durationMsTag = new np0(12);
        durationMsTag.e = 3;
        FieldDescriptor.Builder errorCode = WindowUtils.addPropertyAndNext(durationMsTag, durationMs, "errorCode");
        np0 errorCodeTag = new np0(12);
        errorCodeTag.e = 4;
        WindowUtils.addPropertyAndBuild(errorCodeTag, errorCode);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
