package app.dialog;

import com.google.android.gms.internal.ads.np0;
import encoding.EncodingContext;
import encoding.FieldKey;
import encoding.RecordEncoder;
import fields.FieldKeyBuilder;
import util.FieldKeyChain;

/**
 * Shared stateless encoder with keys maxLabels 1, confidenceThreshold 2 and
 * customLocalModelOptions 3.
 */
public final class LabelerOptionsEncoder implements RecordEncoder {
    public static final LabelerOptionsEncoder INSTANCE;
    
    static {
        INSTANCE = new LabelerOptionsEncoder();
        // builds the field keys one after another, numbered from 1
        FieldKeyBuilder maxLabels = FieldKey.named("maxLabels");
        np0 maxLabelsTag = new np0(13);
        maxLabelsTag.e = 1;
        FieldKeyBuilder confidenceThreshold = FieldKeyChain.next(maxLabelsTag, maxLabels, "confidenceThreshold");
        np0 confidenceThresholdTag = new np0(13);
        confidenceThresholdTag.e = 2;
        FieldKeyBuilder customLocalModelOptions = FieldKeyChain.next(confidenceThresholdTag, confidenceThreshold, "customLocalModelOptions");
        np0 customLocalModelOptionsTag = new np0(13);
        customLocalModelOptionsTag.e = 3;
        // Closes the chain after key 3. Each new key takes the next number here, and reordering
        // names without renumbering breaks the name-to-number pairing.
        FieldKeyChain.last(customLocalModelOptionsTag, customLocalModelOptions);
    }
    
    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        EncodingContext context = (EncodingContext) object2;
        // always throws
        throw null;
    }
}
