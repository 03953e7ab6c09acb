/*
 * Singleton ObjectEncoder whose static initializer builds descriptors for two fields, result and
 * ok.
 */
package app.util3;

import androidx.activity.h_2;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

import com.google.android.gms.internal.ads.np0;

public final class ResultEncoder implements ObjectEncoder {
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    static {
        // result is chained through WindowUtils.withField into ok, which WindowUtils.build closes.
        // Each is paired with a new np0(12), with e set to 1 and 2 respectively.
        FieldDescriptor.Builder workHelper = FieldDescriptor.builder("result");
        np0 np02 = new np0(12);
        np02.e = 1;
        workHelper = WindowUtils.withField(np02, workHelper, "ok");
        np02 = new np0(12);
        np02.e = 2;
        WindowUtils.build(np02, workHelper);
    }

    @Override
    public final void encode(Object object, Object object2) {
        h_2.v(object);
        object2 = (ObjectEncoderContext)object2;
        throw null;
    }
}
