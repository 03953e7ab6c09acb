/*
 * Firebase ObjectEncoder, shared as INSTANCE, for tensor info with two keys: type is tagged 1 and
 * dims is tagged 2 through a WindowUtils builder chain.
 */
package app.dialog;

import com.google.android.gms.internal.ads.np0;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class TensorInfoEncoder implements ObjectEncoder {
    public static final TensorInfoEncoder INSTANCE;
    
    static {
        INSTANCE = new TensorInfoEncoder();
        // builds the field keys one after another, numbered from 1
        FieldDescriptor.Builder type = FieldDescriptor.builder("type");
        np0 typeTag = new np0(13);
        typeTag.e = 1;
        // type is passed with tag 1; dims, started here, is finished with tag 2 by
        // WindowUtils.last.
        FieldDescriptor.Builder dims = WindowUtils.next(typeTag, type, "dims");
        np0 dimsTag = new np0(13);
        dimsTag.e = 2;
        WindowUtils.last(dimsTag, dims);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        // A context of another type fails this cast with ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        // always throws
        throw null;
    }
}
