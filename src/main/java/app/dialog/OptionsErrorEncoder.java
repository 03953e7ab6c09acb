/*
 * Firebase ObjectEncoder, shared as INSTANCE, for two keys, options and errorCode, tagged 1 and 2
 * by chaining descriptor builders through WindowUtils.
 */
package app.dialog;

import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class OptionsErrorEncoder implements ObjectEncoder {
    public static final OptionsErrorEncoder INSTANCE;
    
    static {
        INSTANCE = new OptionsErrorEncoder();
        // builds the field keys one after another, numbered from 1
        FieldDescriptor.Builder options = FieldDescriptor.builder("options");
        np0 optionsTag = new np0(13);
        optionsTag.e = 1;
        // With only two keys, one WindowUtils.next call starts errorCode and WindowUtils.last
        // finishes it with tag 2.
        FieldDescriptor.Builder errorCode = WindowUtils.next(optionsTag, options, "errorCode");
        np0 errorCodeTag = new np0(13);
        errorCodeTag.e = 2;
        WindowUtils.last(errorCodeTag, errorCode);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        // Any other context type makes this cast throw ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        // always throws
        throw null;
    }
}
