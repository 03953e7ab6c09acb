/*
 * Provides one shared ObjectEncoder instance whose static block declares "logEventKey",
 * "eventCount" and "inferenceDurationStats". These are the same names as the fields
 * StatsPublishTask fills on LogEventStatsBuilder.
 */
package app.util3;

import com.google.android.gms.internal.ads.np0;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class LogEventStatsEncoder implements ObjectEncoder {
    public static final LogEventStatsEncoder INSTANCE;

    static {
        INSTANCE = new LogEventStatsEncoder();
        FieldDescriptor.Builder logeventkey = FieldDescriptor.builder("logEventKey");
        np0 builder = new np0(12);
        builder.e = (int) 1;
        // The three names are chained in that order: each following field is built from the
        // previous builder and a helper set up with 1, then 2. The last field is finished with a
        // helper set up with 3.
        FieldDescriptor.Builder eventCount = WindowUtils.chainField(builder, logeventkey, "eventCount");
        np0 builder2 = new np0(12);
        builder2.e = (int) 2;
        FieldDescriptor.Builder inferenceDurationStats = WindowUtils.chainField(builder2, eventCount, "inferenceDurationStats");
        np0 builder3 = new np0(12);
        builder3.e = (int) 3;
        WindowUtils.finishField(builder3, inferenceDurationStats);
    }

    public LogEventStatsEncoder() {
        super();
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
