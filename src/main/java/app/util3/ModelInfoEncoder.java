/*
 * Firebase ObjectEncoder singleton for a record with modelType, isSuccessful and modelName fields.
 * Its static block chains the three descriptor builders through WindowUtils, giving each its own
 * np0 set to 1, 2 and 3 in field order.
 */
package app.util3;

import helpers.WindowUtils;
import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ModelInfoEncoder implements ObjectEncoder {
  public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

  // builds the field descriptors in tag order
  static {
    FieldDescriptor.Builder modelType = FieldDescriptor.builder("modelType");
    np0 modelTypeTag = new np0(12);
    modelTypeTag.e = 1;
    // applyTagAndNext applies the current np0 to the current builder and returns the builder for
    // the name passed, here isSuccessful.
    FieldDescriptor.Builder isSuccessful = WindowUtils.applyTagAndNext(modelTypeTag, modelType, "isSuccessful");
    np0 isSuccessfulTag = new np0(12);
    isSuccessfulTag.e = 2;
    FieldDescriptor.Builder modelName = WindowUtils.applyTagAndNext(isSuccessfulTag, isSuccessful, "modelName");
    np0 modelNameTag = new np0(12);
    modelNameTag.e = 3;
    WindowUtils.applyTag(modelNameTag, modelName);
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
