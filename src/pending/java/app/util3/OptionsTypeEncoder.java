package app.util3;

import c8.EncodingContext;
import c8.FieldDescriptorFactory;
import c8.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import l0.WindowUtils;
import app.review.api.WorkHelper;

/**
 * One shared INSTANCE with no per-instance state.
 */
public final class OptionsTypeEncoder implements ObjectEncoder {
    public static final OptionsTypeEncoder INSTANCE = new OptionsTypeEncoder();

    static {
        // A single field, optionsType, with e set to 1, so the chain builds straight away with no
        // addPropertyAndNext step.
        WorkHelper optionsType = FieldDescriptorFactory.builder("optionsType");
        np0 optionsTypeTag = new np0(12);
        optionsTypeTag.e = 1;
        WindowUtils.addPropertyAndBuild(optionsTypeTag, optionsType);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        EncodingContext encodingContext = (EncodingContext)object2;
        throw null;
    }
}
