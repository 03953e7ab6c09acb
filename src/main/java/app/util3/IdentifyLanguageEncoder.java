/*
 * Provides one shared ObjectEncoder instance whose static block declares three
 * confidence-threshold fields in a fixed order. The fields are paired with helper objects set up
 * with 1, 2 and 3.
 */
package app.util3;

import com.google.android.gms.internal.ads.np0;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import helpers.WindowUtils;

public final class IdentifyLanguageEncoder implements ObjectEncoder {
    public static final IdentifyLanguageEncoder INSTANCE;

    static {
        INSTANCE = new IdentifyLanguageEncoder();
        FieldDescriptor.Builder identifyLanguageConfidenceThreshold = FieldDescriptor.builder(
                "identifyLanguageConfidenceThreshold");
        np0 builder = new np0(12);
        builder.e = (int) 1;
        // Each chainField call takes the previous field's builder and helper and returns the
        // builder for the next name. Only the last name, "confidenceThreshold", goes to
        // finishField.
        FieldDescriptor.Builder identifyAllLanguagesConfidenceThreshold = WindowUtils.chainField(builder, identifyLanguageConfidenceThreshold, "identifyAllLanguagesConfidenceThreshold");
        np0 builder2 = new np0(12);
        builder2.e = (int) 2;
        FieldDescriptor.Builder confidenceThreshold = WindowUtils.chainField(builder2, identifyAllLanguagesConfidenceThreshold, "confidenceThreshold");
        np0 builder3 = new np0(12);
        builder3.e = (int) 3;
        WindowUtils.finishField(builder3, confidenceThreshold);
    }

    public IdentifyLanguageEncoder() {
        super();
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
