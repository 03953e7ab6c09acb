// Stand-in for the shared CameraX ProcessCameraProvider instance (holds the runtime).
package provider;

import camerax.CameraRuntime;

public final class CameraProviderHolder {
    public static final CameraProviderHolder instance = new CameraProviderHolder();

    public CameraRuntime runtime;

    private CameraProviderHolder() {
    }
}
