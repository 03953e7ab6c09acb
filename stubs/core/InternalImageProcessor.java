// Stand-in for CameraX InternalImageProcessor (its executor).
package core;

import java.util.concurrent.Executor;

public class InternalImageProcessor {
    public Executor executor = Runnable::run;
}
