/*
 * Abstract Firebase ObjectEncoder that adds no members itself.
 */
package app.util3;

import com.google.firebase.encoders.ObjectEncoder;

public abstract class AbstractSpecEncoder implements ObjectEncoder {
}
