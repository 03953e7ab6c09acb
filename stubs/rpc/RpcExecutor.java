// Stand-in for the Firebase RPC direct executor (runs each task at once on the calling thread).
package rpc;

import java.util.concurrent.Executor;

public enum RpcExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
