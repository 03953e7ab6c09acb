// Stand-in for a Play services result callback binder (the task source that its answer is for).
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultCallbackStub extends Binder implements IInterface {
    public final TaskCompletionSource source;

    public ResultCallbackStub(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
