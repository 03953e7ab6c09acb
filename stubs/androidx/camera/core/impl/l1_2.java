// Stand-in for an obfuscated CameraX SessionConfig (b = surfaces, e = error listeners).
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class l1_2 {
    public final List<Object> surfaces = new ArrayList<>();
    public final List<Object> e = new ArrayList<>();

    public List<Object> b() {
        return surfaces;
    }
}
