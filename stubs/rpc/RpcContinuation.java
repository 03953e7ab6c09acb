// Stand-in for the Firebase RPC continuation: passes the task's result on.
package rpc;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public enum RpcContinuation implements Continuation {
    INSTANCE;

    @Override
    public Object then(Task task) {
        return task.getResult();
    }
}
