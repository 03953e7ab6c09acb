/*
 * Firebase ObjectEncoder singleton for a record with errorCode and durationMs fields. Its static
 * block builds a descriptor builder for errorCode, gives it an np0 set to 1 and moves on to
 * durationMs, which is finished with an np0 set to 2.
 */
package app.util3;

import helpers.WindowUtils;
import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class DurationEncoder implements ObjectEncoder {
  public static final DurationEncoder INSTANCE = new DurationEncoder();

  // builds the field descriptors in tag order
  static {
    FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
    np0 errorCodeTag = new np0(12);
    errorCodeTag.e = 1;
    FieldDescriptor.Builder durationMs = WindowUtils.applyTagAndNext(errorCodeTag, errorCode, "durationMs");
    np0 durationMsTag = new np0(12);
    durationMsTag.e = 2;
    WindowUtils.applyTag(durationMsTag, durationMs);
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
