/*
 * Firebase ObjectEncoder singleton whose single errorCode field descriptor is built in its static
 * block, with an np0 set to 1 applied through WindowUtils.applyTag.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import helpers.WindowUtils;

public final class ErrorEncoder implements ObjectEncoder {
  public static final ErrorEncoder INSTANCE = new ErrorEncoder();

  // builds the single field descriptor
  static {
    FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
    np0 errorCodeTag = new np0(12);
    errorCodeTag.e = 1;
    WindowUtils.applyTag(errorCodeTag, errorCode);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // The value goes to h_2.v first; a second argument that is not an ObjectEncoderContext throws
    // ClassCastException.
    androidx.activity.h_2.v(obj);
    ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
