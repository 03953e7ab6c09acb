// Stand-in for Volley's ExecutorDelivery executor: posts work to a handler.
package network;

import android.os.Handler;

import java.util.concurrent.Executor;

public class ObserverCallback implements Executor {
    public final Handler handler;

    public ObserverCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
