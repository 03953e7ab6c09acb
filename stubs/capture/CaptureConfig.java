// Stand-in for the CameraX camera2 CaptureRequestOptions (config and template; option per request key).
package capture;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.y0_2;

public class CaptureConfig {
    public final y0_2 config;
    public final int template;

    public CaptureConfig(y0_2 config, int template) {
        this.config = config;
        this.template = template;
    }

    public static c_2 createCaptureRequestOption(CaptureRequest.Key<?> key) {
        return new c_2(key, Object.class, "camera2.captureRequest.option." + key.getName());
    }
}
