/*
 * Provides one shared ObjectEncoder instance whose static block declares a single field,
 * "identifiedLanguages". Right after creating the instance, the block finishes that field's
 * descriptor through WindowUtils.finishField with a helper object set up with 1.
 */
package app.util3;

import com.google.android.gms.internal.ads.np0;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class IdentifiedLanguagesEncoder implements ObjectEncoder {
    public static final IdentifiedLanguagesEncoder INSTANCE;

    static {
        INSTANCE = new IdentifiedLanguagesEncoder();
        FieldDescriptor.Builder field = FieldDescriptor.builder("identifiedLanguages");
        np0 builder = new np0(12);
        builder.e = (int) 1;
        WindowUtils.finishField(builder, field);
    }

    public IdentifiedLanguagesEncoder() {
        super();
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
