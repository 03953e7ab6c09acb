// Stand-in for CameraX ProcessCameraProvider (lock and init future).
package cameraprovider;

import future.PendingFuture;
import futureutils.FutureUtil;

public class CameraProvider {
    public final Object lock = new Object();
    public PendingFuture initFuture = FutureUtil.immediateFuture(null);
}
