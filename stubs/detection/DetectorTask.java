// Stand-in for an ML Kit detector task (its detector).
package detection;

import failure.ProcessingException;
import imaging.InputFrame;

public class DetectorTask {
    /** Runs detection on a frame. */
    public interface Detector {
        Object process(InputFrame frame) throws ProcessingException;
    }

    public final Detector detector;

    public DetectorTask(Detector detector) {
        this.detector = detector;
    }
}
