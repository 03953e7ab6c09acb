// Stand-in for CameraX's readable config interface (obfuscated androidx.camera.core.impl.c1_2): a type only here.
package androidx.camera.core.impl;

public interface c1_2 {
}
