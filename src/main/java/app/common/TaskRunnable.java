// Stand-in for a CameraX processor step (kind 21: hand a surface output to the processor, closing it once released).
package app.common;

import processing.AllowClickListener;
import ui.UrlTask;

public class TaskRunnable implements Runnable {
    public final int kind;
    public final AllowClickListener processor;
    public final UrlTask output;

    public TaskRunnable(int kind, AllowClickListener processor, UrlTask output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        if (processor.released.get()) {
            output.close();
        }
    }
}
