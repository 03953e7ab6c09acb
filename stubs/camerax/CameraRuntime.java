// Stand-in for the CameraX runtime object (CameraX) held by the camera provider.
package camerax;

import java.util.concurrent.Executor;

public class CameraRuntime {
    public Executor cameraExecutor = Runnable::run;
}
