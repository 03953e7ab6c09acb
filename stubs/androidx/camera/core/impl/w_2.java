// Stand-in for CameraX's UseCase (obfuscated androidx.camera.core.impl.w_2): n() is its current config, whose b() is the use case's target name.
package androidx.camera.core.impl;

public abstract class w_2 {
    public abstract Config n();

    public interface Config {
        String b();
    }
}
