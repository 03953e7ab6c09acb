// Stand-in for a holder of a result callback (onEvent with a request code and extras).
package dispatch;

import android.os.Bundle;

public class ResultDispatcherHolder {
    /** Receives a code and its extras. */
    public interface Callback {
        void onEvent(int code, Bundle extras);
    }

    public final Callback callback;

    public ResultDispatcherHolder(Callback callback) {
        this.callback = callback;
    }
}
