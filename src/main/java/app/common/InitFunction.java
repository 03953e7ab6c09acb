// Stand-in for the CameraX provider's init step: returns a future already holding the runtime.
package app.common;

import camera.CameraRuntime;
import futureutils.FutureUtil;

public class InitFunction implements FutureUtil.AsyncFunction {
    public final CameraRuntime runtime;
    public final int kind;

    public InitFunction(CameraRuntime runtime, int kind) {
        this.runtime = runtime;
        this.kind = kind;
    }

    @Override
    public future.PendingFuture apply(Object input) {
        return FutureUtil.immediateFuture(runtime);
    }
}
