/*
 * Firebase ObjectEncoder singleton for a record with logEventKey, eventCount and
 * inferenceDurationStats fields. Its static block chains their descriptor builders and gives each
 * one its own np0, set to 1, 2 and 3 in field order.
 */
package app.util3;

import helpers.WindowUtils;
import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class EventStatsEncoder implements ObjectEncoder {
  public static final EventStatsEncoder INSTANCE = new EventStatsEncoder();

  // builds the field descriptors in tag order
  static {
    FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
    np0 logEventKeyTag = new np0(12);
    logEventKeyTag.e = 1;
    // Each applyTagAndNext call takes the current field's np0 and builder with the next name, and
    // returns the builder used for that next field.
    FieldDescriptor.Builder eventCount = WindowUtils.applyTagAndNext(logEventKeyTag, logEventKey, "eventCount");
    np0 eventCountTag = new np0(12);
    eventCountTag.e = 2;
    FieldDescriptor.Builder inferenceDurationStats = WindowUtils.applyTagAndNext(eventCountTag, eventCount, "inferenceDurationStats");
    np0 inferenceDurationStatsTag = new np0(12);
    inferenceDurationStatsTag.e = 3;
    WindowUtils.applyTag(inferenceDurationStatsTag, inferenceDurationStats);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // The value goes to h_2.v first; obj2 must be an ObjectEncoderContext, or the cast throws
    // ClassCastException.
    androidx.activity.h_2.v(obj);
    ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
