/*
 * Firebase ObjectEncoder for model information with keys modelType, isSuccessful and modelName,
 * shared as INSTANCE. The static block numbers the three keys in declaration order by chaining
 * descriptor builders through WindowUtils.
 */
package app.dialog;

import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class ModelInfoEncoder implements ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE;
    
    static {
        INSTANCE = new ModelInfoEncoder();
        // builds the field keys one after another, numbered from 1
        FieldDescriptor.Builder modelType = FieldDescriptor.builder("modelType");
        np0 modelTypeTag = new np0(13);
        modelTypeTag.e = 1;
        // The tag for modelType holds 1 and travels with its builder; this call returns the
        // builder for isSuccessful, which is then tagged 2.
        FieldDescriptor.Builder isSuccessful = WindowUtils.next(modelTypeTag, modelType, "isSuccessful");
        np0 isSuccessfulTag = new np0(13);
        isSuccessfulTag.e = 2;
        FieldDescriptor.Builder modelName = WindowUtils.next(isSuccessfulTag, isSuccessful, "modelName");
        np0 modelNameTag = new np0(13);
        modelNameTag.e = 3;
        // modelName, the last key, is finished with tag 3 through WindowUtils.last.
        WindowUtils.last(modelNameTag, modelName);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        // Applied to the value to encode before the context cast below.
        androidx.activity.h_2.v(object);
        // If object2 is not an ObjectEncoderContext, the cast throws ClassCastException first.
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        // always throws
        throw null;
    }
}
