// Stand-in for a CameraX config holder (obfuscated androidx.camera.core.impl.t1_2): a type only here.
package androidx.camera.core.impl;

public class t1_2 {
}
