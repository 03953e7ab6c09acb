package app.util3;

import transform.Transformer;

public final class ByteArrayMapper implements Transformer {
  public static final ByteArrayMapper INSTANCE = new ByteArrayMapper();

  @Override
  public final Object apply(Object object) {
    // Cast only: null passes through, and any other input that is not a byte[] throws
    // ClassCastException.
    return (byte[])object;
  }
}
