// Stand-in for an obfuscated protobuf ByteString node (j = tree depth, m = balanced, size).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class p0_2 {
    public abstract int j();

    public abstract boolean m();

    public abstract int size();
}
