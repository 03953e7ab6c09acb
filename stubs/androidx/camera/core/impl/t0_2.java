// Stand-in for an obfuscated CameraX live-data observer.
package androidx.camera.core.impl;

import androidx.lifecycle.Observer;

public class t0_2 implements Observer<Object> {
    public Object last;

    @Override
    public void onChanged(Object value) {
        last = value;
    }
}
