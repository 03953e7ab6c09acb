/*
 * Provides one shared ObjectEncoder instance whose static block declares two fields in order:
 * "type", then "dims".
 */
package app.util3;

import com.google.android.gms.internal.ads.np0;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class ModelTypeEncoder implements ObjectEncoder {
    public static final ModelTypeEncoder INSTANCE;

    static {
        INSTANCE = new ModelTypeEncoder();
        final FieldDescriptor.Builder fieldDescriptorFactoryOfType = FieldDescriptor.builder("type");
        np0 npTypeBuilder = new np0(12);
        npTypeBuilder.e = (int) 1;
        // "type" is chained with a helper set up with 1 to get the builder for "dims", even though
        // the variable is named typeBuilder. "dims" is then finished with a helper set up with 2.
        final FieldDescriptor.Builder typeBuilder = WindowUtils.chainField(npTypeBuilder, fieldDescriptorFactoryOfType, "dims");
        np0 npDimsBuilder = new np0(12);
        npDimsBuilder.e = (int) 2;
        WindowUtils.finishField(npDimsBuilder, typeBuilder);
    }

    public ModelTypeEncoder() {
        super();
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
