/*
 * Firebase ObjectEncoder, shared as INSTANCE, for three keys: logEventKey, eventCount and
 * inferenceDurationStats. The static block builds their descriptors in order, pairing each with a
 * tag that holds its position.
 */
package app.dialog;

import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class InferenceEventEncoder implements ObjectEncoder {
    public static final InferenceEventEncoder INSTANCE;
    
    static {
        INSTANCE = new InferenceEventEncoder();
        // builds the field keys one after another, numbered from 1
        FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
        np0 logEventKeyTag = new np0(13);
        logEventKeyTag.e = 1;
        FieldDescriptor.Builder eventCount = WindowUtils.next(logEventKeyTag, logEventKey, "eventCount");
        np0 eventCountTag = new np0(13);
        eventCountTag.e = 2;
        // The builder for logEventKey was passed with tag 1 and the builder for eventCount with
        // tag 2; inferenceDurationStats gets 3 at WindowUtils.last below.
        FieldDescriptor.Builder inferenceDurationStats = WindowUtils.next(eventCountTag, eventCount, "inferenceDurationStats");
        np0 inferenceDurationStatsTag = new np0(13);
        inferenceDurationStatsTag.e = 3;
        WindowUtils.last(inferenceDurationStatsTag, inferenceDurationStats);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        // A context of another type makes this cast throw ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        // always throws
        throw null;
    }
}
