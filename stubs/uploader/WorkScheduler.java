// Stand-in for the datatransport WorkScheduler (schedule an upload for a context).
package uploader;

import transportcontext.SendTarget;

public interface WorkScheduler {
    void schedule(SendTarget target, int attempt, boolean force);
}
