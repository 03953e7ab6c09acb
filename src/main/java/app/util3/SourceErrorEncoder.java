/*
 * Firebase ObjectEncoder singleton. Its static block describes two fields, source and errorCode,
 * with np0 tags whose e values are 1 and 2. addPropertyAndNext takes the source builder and its
 * tag and returns the errorCode builder, which addPropertyAndBuild finishes.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.android.gms.internal.ads.np0;
import helpers.WindowUtils;

public final class SourceErrorEncoder implements ObjectEncoder {
    public static final SourceErrorEncoder INSTANCE = new SourceErrorEncoder();

    static {
        FieldDescriptor.Builder source = FieldDescriptor.builder("source");
        np0 sourceTag = new np0(12);
        // Tags follow declaration order: source is 1 and errorCode is 2.
        sourceTag.e = 1;
        FieldDescriptor.Builder errorCode = WindowUtils.addPropertyAndNext(sourceTag, source, "errorCode");
        np0 errorCodeTag = new np0(12);
        errorCodeTag.e = 2;
        WindowUtils.addPropertyAndBuild(errorCodeTag, errorCode);
    }

    @Override
    public final void encode(Object object, Object object2) {
        androidx.activity.h_2.v(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
