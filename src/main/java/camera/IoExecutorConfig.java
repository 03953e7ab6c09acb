/*
 * Declares one shared constant that pairs the Executor type with a camerax I/O-executor id string.
 */
package camera;

import androidx.camera.core.impl.c1_2;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends c1_2 {
    androidx.camera.core.impl.c_2 ioExecutor = new androidx.camera.core.impl.c_2(null, Executor.class,
            "camerax.core.io.ioExecutor");

}
