/*
 * Firebase ObjectEncoder singleton for a record with language and errorCode fields. Its static
 * block gives language an np0 set to 1, chains to the errorCode builder, and finishes it with an
 * np0 set to 2.
 */
package app.util3;

import helpers.WindowUtils;
import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class LanguageErrorEncoder implements ObjectEncoder {
  public static final LanguageErrorEncoder INSTANCE = new LanguageErrorEncoder();

  // builds the field descriptors in tag order
  static {
    FieldDescriptor.Builder language = FieldDescriptor.builder("language");
    np0 languageTag = new np0(12);
    languageTag.e = 1;
    FieldDescriptor.Builder errorCode = WindowUtils.applyTagAndNext(languageTag, language, "errorCode");
    np0 errorCodeTag = new np0(12);
    errorCodeTag.e = 2;
    WindowUtils.applyTag(errorCodeTag, errorCode);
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
