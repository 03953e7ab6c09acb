// Stand-in for the QR scanner library's frame analyzer (b: finish a frame once its scan task completes).
package io.github.g00fy2.quickie;

public class QRCodeAnalyzer {
    public int framesDone;

    public static void b(QRCodeAnalyzer analyzer, Object frame, Object task) {
        analyzer.framesDone++;
    }
}
