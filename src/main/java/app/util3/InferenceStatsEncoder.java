/*
 * Singleton ObjectEncoder whose static initializer builds descriptors for logEventKey, eventCount
 * and inferenceDurationStats.
 */
package app.util3;

import androidx.activity.h_2;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

import com.google.android.gms.internal.ads.np0;

public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    static {
        // The three names pass in order through WindowUtils.withField and a final
        // WindowUtils.build. Each gets a new np0(12) whose e is 1, 2 or 3, matching that order.
        FieldDescriptor.Builder workHelper = FieldDescriptor.builder("logEventKey");
        np0 np02 = new np0(12);
        np02.e = 1;
        workHelper = WindowUtils.withField(np02, workHelper, "eventCount");
        np02 = new np0(12);
        np02.e = 2;
        workHelper = WindowUtils.withField(np02, workHelper, "inferenceDurationStats");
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
