package app.layout;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

/** Releases a preview surface and its texture once the camera is done with them. */
public final class SurfaceReleaser implements Consumer<Object> {
    public final int kind;
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(int kind, Surface surface, SurfaceTexture surfaceTexture) {
        this.kind = kind;
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void accept(Object result) {
        surface.release();
        surfaceTexture.release();
    }
}
