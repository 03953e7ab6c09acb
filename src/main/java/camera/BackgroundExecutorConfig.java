/*
 * Declares one shared constant, built from the Executor type and a camerax background-executor id
 * string, which implementors of c1_2 inherit.
 */
package camera;

import androidx.camera.core.impl.c1_2;

import java.util.concurrent.Executor;

public interface BackgroundExecutorConfig extends c1_2 {

    androidx.camera.core.impl.c_2 BACKGROUND_EXECUTOR = new androidx.camera.core.impl.c_2(null, Executor.class,
            "camerax.core.thread.backgroundExecutor");
}
