// Stand-in for CameraX's UseCase.EventCallback (renamed cameracore.FallbackCoroutine): a type only here.
package cameracore;

public interface FallbackCoroutine {
}
