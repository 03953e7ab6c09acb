/*
 * Shared Function that casts its argument to byte[] and returns that same object.
 */
package app.util3;

import androidx.arch.core.util.Function;

public final class ByteArrayMapper implements Function {
  public static final ByteArrayMapper INSTANCE = new ByteArrayMapper();

  @Override
  public final Object apply(Object object) {
    // A non-array argument throws ClassCastException, and null comes back as null.
    return (byte[])object;
  }
}
