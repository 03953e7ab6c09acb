/*
 * Provides one shared ObjectEncoder instance for records with a single field named "api". The
 * static block creates that instance first, then builds the field's descriptor and passes it to
 * WindowUtils.finishField together with a helper object set up with 1.
 */
package app.util3;

import com.google.android.gms.internal.ads.np0;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class ApiEncoder implements ObjectEncoder {
    public static final ApiEncoder INSTANCE;

    static {
        INSTANCE = new ApiEncoder();
        FieldDescriptor.Builder field = FieldDescriptor.builder("api");
        np0 builder = new np0(12);
        builder.e = (int) 1;
        WindowUtils.finishField(builder, field);
    }

    public ApiEncoder() {
        super();
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
