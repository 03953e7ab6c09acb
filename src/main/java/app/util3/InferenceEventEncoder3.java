/*
 * Firebase ObjectEncoder singleton for a record with inferenceCommonLogEvent and imageInfo fields.
 * Its static block gives the first builder an np0 set to 1, chains to imageInfo, and finishes that
 * one with an np0 set to 2.
 */
package app.util3;

import helpers.WindowUtils;
import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class InferenceEventEncoder3 implements ObjectEncoder {
  public static final InferenceEventEncoder3 INSTANCE = new InferenceEventEncoder3();

  // builds the field descriptors in tag order
  static {
    FieldDescriptor.Builder inferenceCommonLogEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
    np0 inferenceCommonLogEventTag = new np0(12);
    inferenceCommonLogEventTag.e = 1;
    // The builder returned here belongs to imageInfo, the name passed in.
    FieldDescriptor.Builder imageInfo = WindowUtils.applyTagAndNext(inferenceCommonLogEventTag, inferenceCommonLogEvent, "imageInfo");
    np0 imageInfoTag = new np0(12);
    imageInfoTag.e = 2;
    WindowUtils.applyTag(imageInfoTag, imageInfo);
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
