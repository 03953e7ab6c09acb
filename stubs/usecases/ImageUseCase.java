// Stand-in for a CameraX use case class used as a config target (type only).
package usecases;

public class ImageUseCase {
}
