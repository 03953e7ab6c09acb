// Stand-in for the CameraX runtime (its camera executor).
package camera;

import java.util.concurrent.Executor;

public class CameraRuntime {
    public Executor cameraExecutor = Runnable::run;
}
