// Stand-in for an obfuscated CameraX DeferrableSurface (use count: d increments, b decrements, a closes; e = termination future).
package androidx.camera.core.impl;

import futureutils.FutureUtil;

/**
 * Decrementing at zero does nothing here, whereas CameraX's DeferrableSurface throws
 * IllegalStateException.
 */
public class i0_2 {
    public final FutureUtil.Settable e = new FutureUtil.Settable();
    public int useCount;
    public boolean closed;

    public void d() throws h0_2 {
        synchronized (this) {
            if (closed) {
                throw new h0_2("DeferrableSurface already closed.", this);
            }
            useCount++;
        }
    }

    public void b() {
        synchronized (this) {
            if (useCount > 0) {
                useCount--;
            }
            if (useCount == 0 && closed) {
                e.delegate.complete(null);
            }
        }
    }

    public void a() {
        synchronized (this) {
            closed = true;
            if (useCount == 0) {
                e.delegate.complete(null);
            }
        }
    }
}
