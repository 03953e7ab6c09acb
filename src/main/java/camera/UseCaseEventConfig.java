/*
 * Declares one shared constant that pairs the FallbackCoroutine type with a camerax use-case event
 * callback id string.
 */
package camera;

import androidx.camera.core.impl.c1_2;

import cameracore.FallbackCoroutine;

public interface UseCaseEventConfig extends c1_2 {

    androidx.camera.core.impl.c_2
            USE_CASE_EVENT_CALLBACK = new androidx.camera.core.impl.c_2(null, FallbackCoroutine.class,
            "camerax.core.useCaseEventCallback");

}
