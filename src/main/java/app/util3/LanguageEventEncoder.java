/*
 * Firebase ObjectEncoder singleton for a record with language and inferenceCommonLogEvent fields.
 * Its static block applies an np0 set to 1 to the language builder, takes the
 * inferenceCommonLogEvent builder from applyTagAndNext, and finishes it with an np0 set to 2.
 */
package app.util3;

import helpers.WindowUtils;
import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class LanguageEventEncoder implements ObjectEncoder {
  public static final LanguageEventEncoder INSTANCE = new LanguageEventEncoder();

  // builds the field descriptors in tag order
  static {
    FieldDescriptor.Builder language = FieldDescriptor.builder("language");
    np0 languageTag = new np0(12);
    languageTag.e = 1;
    FieldDescriptor.Builder inferenceCommonLogEvent = WindowUtils.applyTagAndNext(languageTag, language, "inferenceCommonLogEvent");
    np0 inferenceCommonLogEventTag = new np0(12);
    inferenceCommonLogEventTag.e = 2;
    WindowUtils.applyTag(inferenceCommonLogEventTag, inferenceCommonLogEvent);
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
