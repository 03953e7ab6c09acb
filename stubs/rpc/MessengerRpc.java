// Stand-in for the Firebase messaging RPC: there is no messaging service here, so each send fails.
package rpc;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class MessengerRpc {
    public Task send(Bundle data) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
