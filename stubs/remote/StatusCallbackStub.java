// Stand-in for a Play services status callback binder (the task source that its answer is for, and its kind).
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public class StatusCallbackStub extends Binder implements IInterface {
    public final TaskCompletionSource source;
    public final int kind;

    public StatusCallbackStub(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
