// Stand-in for the ML Kit InputImage as the format checker reads it (format, -1 for a Bitmap).
package image;

public class FrameImage {
    public final int format;

    public FrameImage(int format) {
        this.format = format;
    }
}
