// Stand-in for the ML Kit detection record's image-info part (type only: DetectionRecord holds one).
package app.dialog;

public class ImageInfo {
}
