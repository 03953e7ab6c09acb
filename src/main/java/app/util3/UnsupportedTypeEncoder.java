/*
 * Fallback ObjectEncoder that never encodes. Every call fails, with an EncodingException naming
 * the value's canonical class. String.valueOf renders that name as "null" for classes that have
 * none, such as anonymous classes.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public final void encode(Object object, Object object2) {
        object2 = (ObjectEncoderContext)object2;
        object = String.valueOf(object.getClass().getCanonicalName());
        throw new EncodingException("Couldn't find encoder for type ".concat((String)object));
    }
}
