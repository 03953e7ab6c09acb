// Stand-in for CameraX SurfaceProcessorWithExecutor (its processor).
package processing;

import camera.ProcessorInput;

public class SurfaceProcessorWrapper {
    /** Processes one input into one output. */
    public interface Processor {
        void process(ProcessorInput input, OutputSpec output);
    }

    public final Processor processor;

    public SurfaceProcessorWrapper(Processor processor) {
        this.processor = processor;
    }
}
