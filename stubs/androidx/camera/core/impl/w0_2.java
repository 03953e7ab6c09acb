// Stand-in for an obfuscated CameraX MutableOptionsBundle (j = new empty bundle, o = set an option).
package androidx.camera.core.impl;

public class w0_2 extends y0_2 {
    public static w0_2 j() {
        return new w0_2();
    }

    public void o(c_2 option, Object value) {
        options.put(option, value);
    }
}
