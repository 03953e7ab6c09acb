// Stand-in for an obfuscated CameraX sequential executor (b = submit a runnable).
package androidx.camera.core.impl;

import java.util.concurrent.Executor;

public class b0_2 {
    private final Executor executor;

    public b0_2(Executor executor) {
        this.executor = executor;
    }

    public void b(Runnable runnable) {
        executor.execute(runnable);
    }
}
