// Stand-in for CameraX DynamicRangesCompat's API 33 implementation (the profiles).
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public class DynamicRangeProfilesWrapper {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeProfilesWrapper(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
