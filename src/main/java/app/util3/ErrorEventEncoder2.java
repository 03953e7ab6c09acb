/*
 * Provides one shared ObjectEncoder instance whose static block declares two fields in order:
 * "errorCode", then "durationMs".
 */
package app.util3;

import com.google.android.gms.internal.ads.np0;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class ErrorEventEncoder2 implements ObjectEncoder {
    public static final ErrorEventEncoder2 INSTANCE;

    static {
        INSTANCE = new ErrorEventEncoder2();
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        np0 builder2 = new np0(12);
        builder2.e = (int) 1;
        // The "errorCode" builder and a helper set up with 1 go to WindowUtils.chainField, which
        // returns the builder for "durationMs". That builder is then finished with a helper set up
        // with 2.
        final FieldDescriptor.Builder durationmsBuilder = WindowUtils.chainField(builder2, builder, "durationMs");
        np0 builderDuration = new np0(12);
        builderDuration.e = (int) 2;
        WindowUtils.finishField(builderDuration, durationmsBuilder);
    }

    public ErrorEventEncoder2() {
        super();
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
