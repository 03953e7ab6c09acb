/*
 * Firebase ObjectEncoder singleton for a record with errorCode, imageInfo and isColdCall fields.
 * Its static block builds a field descriptor builder for each of the three names and gives each
 * one its own np0 object, set to 1, 2 and 3 in field order.
 */
package app.util3;

import helpers.WindowUtils;
import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ColdCallEncoder implements ObjectEncoder {
  public static final ColdCallEncoder INSTANCE = new ColdCallEncoder();

  // builds the field descriptors in tag order
  static {
    FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
    np0 errorCodeTag = new np0(12);
    errorCodeTag.e = 1;
    // applyTagAndNext takes the current field's np0 and builder plus the next field name, and its
    // result is kept as that next field's builder; the last field uses applyTag instead.
    FieldDescriptor.Builder imageInfo = WindowUtils.applyTagAndNext(errorCodeTag, errorCode, "imageInfo");
    np0 imageInfoTag = new np0(12);
    imageInfoTag.e = 2;
    FieldDescriptor.Builder isColdCall = WindowUtils.applyTagAndNext(imageInfoTag, imageInfo, "isColdCall");
    np0 isColdCallTag = new np0(12);
    isColdCallTag.e = 3;
    WindowUtils.applyTag(isColdCallTag, isColdCall);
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
