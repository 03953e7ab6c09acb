// Stand-in for a CameraX holder of a surface processor.
package work;

public class ProcessorHolder {
    public final Object processor;

    public ProcessorHolder(Object processor) {
        this.processor = processor;
    }
}
