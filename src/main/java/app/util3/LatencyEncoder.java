/*
 * Firebase ObjectEncoder singleton for a record with latencyMs and logSceneBrightness fields. Its
 * static block gives latencyMs an np0 set to 1, chains to the logSceneBrightness builder, and
 * finishes that builder with an np0 set to 2.
 */
package app.util3;

import helpers.WindowUtils;
import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class LatencyEncoder implements ObjectEncoder {
  public static final LatencyEncoder INSTANCE = new LatencyEncoder();

  // builds the field descriptors in tag order
  static {
    FieldDescriptor.Builder latencyMs = FieldDescriptor.builder("latencyMs");
    np0 latencyMsTag = new np0(12);
    latencyMsTag.e = 1;
    FieldDescriptor.Builder logSceneBrightness = WindowUtils.applyTagAndNext(latencyMsTag, latencyMs, "logSceneBrightness");
    np0 logSceneBrightnessTag = new np0(12);
    logSceneBrightnessTag.e = 2;
    WindowUtils.applyTag(logSceneBrightnessTag, logSceneBrightness);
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
