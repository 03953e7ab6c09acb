// Stand-in for two library pieces merged under one name: the listener that ends an in-app review flow
// (Play review: nothing to do once the flow closes) and a CameraX camera-control holder (executor and
// capture callbacks).
package app.common;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class ReviewFlowListener implements OnCompleteListener<Void> {
    /** Registered capture callbacks with the executor each one runs on. */
    public static class CaptureCallbacks {
        public final Set<Object> callbacks = new LinkedHashSet<>();
        public final Map<Object, Object> executors = new HashMap<>();
    }

    public final int kind;
    public Executor executor = Runnable::run;
    public final CaptureCallbacks captureCallbacks = new CaptureCallbacks();

    public ReviewFlowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // The review flow has finished; the API does not tell whether a review was left.
    }
}
