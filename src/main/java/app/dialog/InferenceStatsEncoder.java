/*
 * Firebase ObjectEncoder, shared as INSTANCE, that declares the keys logEventKey, eventCount and
 * inferenceDurationStats. It numbers them 1 to 3 by chaining descriptor builders through
 * WindowUtils.
 */
package app.dialog;

import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE;
    
    static {
        INSTANCE = new InferenceStatsEncoder();
        // builds the field keys one after another, numbered from 1
        FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
        np0 logEventKeyTag = new np0(13);
        logEventKeyTag.e = 1;
        // Each WindowUtils.next call consumes the tag and builder of the key before it, so
        // reordering keys means moving their tags with them.
        FieldDescriptor.Builder eventCount = WindowUtils.next(logEventKeyTag, logEventKey, "eventCount");
        np0 eventCountTag = new np0(13);
        eventCountTag.e = 2;
        FieldDescriptor.Builder inferenceDurationStats = WindowUtils.next(eventCountTag, eventCount, "inferenceDurationStats");
        np0 inferenceDurationStatsTag = new np0(13);
        inferenceDurationStatsTag.e = 3;
        WindowUtils.last(inferenceDurationStatsTag, inferenceDurationStats);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        // Passing anything but an ObjectEncoderContext fails this cast with ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        // always throws
        throw null;
    }
}
