/*
 * Firebase ObjectEncoder singleton describing a single field, optionsType, with an np0 tag whose e
 * value is 1.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import helpers.WindowUtils;

public final class OptionsTypeEncoder implements ObjectEncoder {
    public static final OptionsTypeEncoder INSTANCE = new OptionsTypeEncoder();

    static {
        FieldDescriptor.Builder optionsType = FieldDescriptor.builder("optionsType");
        np0 optionsTypeTag = new np0(12);
        optionsTypeTag.e = 1;
        // With only one field, the builder goes straight to addPropertyAndBuild and
        // addPropertyAndNext is not used.
        WindowUtils.addPropertyAndBuild(optionsTypeTag, optionsType);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
