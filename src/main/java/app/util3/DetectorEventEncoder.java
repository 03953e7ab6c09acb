/*
 * Singleton ObjectEncoder whose static initializer builds field descriptors for detectorOptions,
 * errorCode and durationMs when the class loads.
 */
package app.util3;

import androidx.activity.h_2;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

import com.google.android.gms.internal.ads.np0;

public final class DetectorEventEncoder implements ObjectEncoder {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    static {
        // The names are chained in order through WindowUtils.withField and a final
        // WindowUtils.build. Each step gets a fresh np0(12) whose e is set to 1, 2 and 3,
        // following the order in which the names appear.
        FieldDescriptor.Builder workHelper = FieldDescriptor.builder("detectorOptions");
        np0 np02 = new np0(12);
        np02.e = 1;
        workHelper = WindowUtils.withField(np02, workHelper, "errorCode");
        np02 = new np0(12);
        np02.e = 2;
        workHelper = WindowUtils.withField(np02, workHelper, "durationMs");
        np02 = new np0(12);
        np02.e = 3;
        WindowUtils.build(np02, workHelper);
    }

    @Override
    public final void encode(Object object, Object object2) {
        h_2.v(object);
        object2 = (ObjectEncoderContext)object2;
        throw null;
    }
}
