/*
 * Answers a surface request with a new Surface backed by a SurfaceTexture sized to the request. It
 * hands over an executor and a SurfaceReleaser built from both objects.
 */
package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import cameracore.DelayedNavigator;
import cameracore.FirstTabCallable;

public final class SurfaceTextureSurfaceProvider implements DelayedNavigator {

    @Override
    public final void provideSurface(FirstTabCallable surfaceRequest) {

        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(
                surfaceRequest.size.getWidth(),
                surfaceRequest.size.getHeight());

        // Detaching right after creation leaves the texture bound to no GL context before it is
        // wrapped in a Surface.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);

        surfaceRequest.provideSurface(surface, executors.ParcelWriter.executor(), new app.layout.SurfaceReleaser(1, surface, surfaceTexture));
    }

}
