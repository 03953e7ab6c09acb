// Stand-in for an obfuscated protobuf RopeByteString (w/x = halves, v = total size; X = Fibonacci size bounds, H = bound at a depth).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class s2_2 extends p0_2 {
    public static final int[] X;

    static {
        int[] bounds = new int[47];
        bounds[0] = 1;
        bounds[1] = 1;
        for (int i = 2; i < bounds.length; i++) {
            long next = (long) bounds[i - 1] + bounds[i - 2];
            bounds[i] = next > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) next;
        }
        X = bounds;
    }

    public final p0_2 w;
    public final p0_2 x;
    public final int v;
    private final int depth;

    public s2_2(p0_2 left, p0_2 right) {
        this.w = left;
        this.x = right;
        this.v = left.size() + right.size();
        this.depth = Math.max(left.j(), right.j()) + 1;
    }

    public static int H(int depth) {
        return depth >= X.length ? Integer.MAX_VALUE : X[depth];
    }

    @Override
    public int j() {
        return depth;
    }

    @Override
    public boolean m() {
        return v >= H(depth);
    }

    @Override
    public int size() {
        return v;
    }
}
