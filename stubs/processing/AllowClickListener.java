// Stand-in for the CameraX DefaultSurfaceProcessor (released flag; submit work to its GL thread).
package processing;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class AllowClickListener implements FrameProcessor {
    public final AtomicBoolean released = new AtomicBoolean(false);
    private final Executor glExecutor = Executors.newSingleThreadExecutor();

    /** Runs task on the processor's thread; onRejected runs instead once released. */
    public void submit(Runnable task, Runnable onRejected) {
        if (released.get()) {
            onRejected.run();
            return;
        }
        glExecutor.execute(task);
    }
}
