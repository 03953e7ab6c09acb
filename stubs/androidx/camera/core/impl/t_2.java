// Stand-in for an obfuscated CameraX camera-control internal (androidx.camera.core.impl.t_2): session config, crop region, flash, torch and state updates.
package androidx.camera.core.impl;

import android.graphics.Rect;
import com.google.common.util.concurrent.ListenableFuture;

public interface t_2 {
    void d(f0_2 session);

    Rect e();

    void f(int flashMode);

    ListenableFuture<Void> k(boolean enabled);

    f0_2 l();

    void n();

    void i(g1_2 newState);
}
