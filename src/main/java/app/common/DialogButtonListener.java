// Stand-in for a CameraX camera2 synchronized capture session (lock, held surfaces, open completer).
package app.common;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.impl.i0_2;
import futures.Completer;

public class DialogButtonListener {
    public final Object lock = new Object();
    public List<?> heldSurfaces = new ArrayList<>();
    public Completer sessionCompleter;

    public void releaseHeldSurfaces() {
        synchronized (lock) {
            for (Object s : heldSurfaces) {
                ((i0_2) s).b();
            }
            heldSurfaces = new ArrayList<>();
        }
    }
}
