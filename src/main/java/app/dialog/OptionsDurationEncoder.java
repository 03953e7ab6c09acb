/*
 * Firebase ObjectEncoder, shared as INSTANCE, for keys options, errorCode and durationMs. The
 * static block tags them 1 to 3 in that order by chaining descriptor builders through WindowUtils.
 */
package app.dialog;

import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class OptionsDurationEncoder implements ObjectEncoder {
    public static final OptionsDurationEncoder INSTANCE;
    
    static {
        INSTANCE = new OptionsDurationEncoder();
        // builds the field keys one after another, numbered from 1
        FieldDescriptor.Builder options = FieldDescriptor.builder("options");
        np0 optionsTag = new np0(13);
        optionsTag.e = 1;
        // options is handed over with tag 1; the returned builder belongs to errorCode, which
        // takes tag 2 on the following call.
        FieldDescriptor.Builder errorCode = WindowUtils.next(optionsTag, options, "errorCode");
        np0 errorCodeTag = new np0(13);
        errorCodeTag.e = 2;
        FieldDescriptor.Builder durationMs = WindowUtils.next(errorCodeTag, errorCode, "durationMs");
        np0 durationMsTag = new np0(13);
        durationMsTag.e = 3;
        // durationMs gets tag 3 and ends the chain.
        WindowUtils.last(durationMsTag, durationMs);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        // A non-ObjectEncoderContext argument fails this cast with ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        // always throws
        throw null;
    }
}
