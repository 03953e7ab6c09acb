/*
 * Singleton ObjectEncoder that builds a single field descriptor named errorCode when the class
 * loads.
 */
package app.util3;

import androidx.activity.h_2;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

import com.google.android.gms.internal.ads.np0;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        // With only one field, the builder goes straight to WindowUtils.build with a new np0(12)
        // whose e is 1, and there is no withField step.
        FieldDescriptor.Builder workHelper = FieldDescriptor.builder("errorCode");
        np0 np02 = new np0(12);
        np02.e = 1;
        WindowUtils.build(np02, workHelper);
    }

    @Override
    public final void encode(Object object, Object object2) {
        h_2.v(object);
        object2 = (ObjectEncoderContext)object2;
        throw null;
    }
}
