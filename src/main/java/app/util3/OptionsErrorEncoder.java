/*
 * Firebase ObjectEncoder singleton. Its static block describes two fields, options and errorCode,
 * with np0 tags whose e values are 1 and 2. addPropertyAndNext takes the options builder and its
 * tag and returns the errorCode builder, which addPropertyAndBuild closes.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import helpers.WindowUtils;

public final class OptionsErrorEncoder implements ObjectEncoder {
    public static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();

    static {
        FieldDescriptor.Builder options = FieldDescriptor.builder("options");
        np0 optionsTag = new np0(12);
        // The e value 1 marks the first declared field, and 2 marks the second.
        optionsTag.e = 1;
        FieldDescriptor.Builder errorCode = WindowUtils.addPropertyAndNext(optionsTag, options, "errorCode");
        np0 errorCodeTag = new np0(12);
        errorCodeTag.e = 2;
        WindowUtils.addPropertyAndBuild(errorCodeTag, errorCode);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
