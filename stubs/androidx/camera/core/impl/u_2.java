// Stand-in for CameraX's CameraInfoInternal (obfuscated androidx.camera.core.impl.u_2): a() sensor rotation degrees, f() lens facing.
package androidx.camera.core.impl;

public interface u_2 {
    int a();

    int f();
}
