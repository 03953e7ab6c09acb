// Stand-in for CameraX's direct executor type.
package executor;

import java.util.concurrent.Executor;

public interface DirectExecutor extends Executor {
}
