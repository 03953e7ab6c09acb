// Stand-in for ML Kit barcode detector options (formats).
package app.util3;

public class DetectorOptions {
    public final int formats;

    public DetectorOptions(int formats) {
        this.formats = formats;
    }
}
