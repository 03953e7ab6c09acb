// Stand-in for CameraX's Preview.SurfaceProvider (renamed cameracore.DelayedNavigator).
package cameracore;

public interface DelayedNavigator {
    void provideSurface(FirstTabCallable surfaceRequest);
}
