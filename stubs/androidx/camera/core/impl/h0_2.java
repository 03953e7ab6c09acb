// Stand-in for an obfuscated CameraX SurfaceClosedException (c = the closed surface).
package androidx.camera.core.impl;

public class h0_2 extends RuntimeException {
    public final i0_2 c;

    public h0_2(String message, i0_2 surface) {
        super(message);
        this.c = surface;
    }
}
