// Stand-in for CameraX's ImageOutputConfig (obfuscated androidx.camera.core.impl.p0_2): its options and i() = value of an option or the default.
package androidx.camera.core.impl;

import android.util.Size;

public interface p0_2 extends c1_2 {
    c_2 k = new c_2(null, Integer.class, "camerax.core.imageOutput.targetRotation");
    c_2 m = new c_2(null, Integer.class, "camerax.core.imageOutput.appTargetRotation");
    c_2 n = new c_2(null, Size.class, "camerax.core.imageOutput.targetResolution");

    Object i(c_2 option, Object defaultValue);
}
