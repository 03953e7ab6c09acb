// Stand-in for CameraX CameraCharacteristicsCompat (get a characteristic).
package camera;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Passes each key lookup straight to the wrapped camera2 characteristics and returns whatever they
 * hold.
 */
public class FindTextCallback {
    public final CameraCharacteristics characteristics;

    public FindTextCallback(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
