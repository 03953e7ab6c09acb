/*
 * Singleton ObjectEncoder whose static initializer describes the four fields of an error report:
 * errorCode, imageInfo, isColdCall and params.
 */
package app.util3;

import androidx.activity.h_2;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

import com.google.android.gms.internal.ads.np0;

public final class ErrorReportEncoder implements ObjectEncoder {
    public static final ErrorReportEncoder INSTANCE = new ErrorReportEncoder();

    static {
        // The names are chained in order through WindowUtils.withField and closed with
        // WindowUtils.build. Each step gets a new np0(12) with e set to its position, 1 through 4,
        // so e follows the order in which the names are added.
        FieldDescriptor.Builder workHelper = FieldDescriptor.builder("errorCode");
        np0 np02 = new np0(12);
        np02.e = 1;
        workHelper = WindowUtils.withField(np02, workHelper, "imageInfo");
        np02 = new np0(12);
        np02.e = 2;
        workHelper = WindowUtils.withField(np02, workHelper, "isColdCall");
        np02 = new np0(12);
        np02.e = 3;
        workHelper = WindowUtils.withField(np02, workHelper, "params");
        np02 = new np0(12);
        np02.e = 4;
        WindowUtils.build(np02, workHelper);
    }

    @Override
    public final void encode(Object object, Object object2) {
        h_2.v(object);
        object2 = (ObjectEncoderContext)object2;
        throw null;
    }
}
