package app.util3;

import android.net.Uri;
import android.view.InputEvent;
import i1.BaseFragment;
import i1.WebSourceRequest;
import i1.WebTriggerRequest;
import kotlin.coroutines.Continuation;

/**
 * Every operation takes a Continuation and returns Object, coroutine style, so a call may return
 * the suspension marker instead of a result.
 */
public abstract class InputEventHandler {
    public abstract Object deleteRegistrations(BaseFragment fragment, Continuation continuation);

    public abstract Object getMeasurementStatus(Continuation continuation);

    public abstract Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation);

    public abstract Object registerTrigger(Uri uri, Continuation continuation);

    public abstract Object registerWebSource(WebSourceRequest request, Continuation continuation);

    public abstract Object registerWebTrigger(WebTriggerRequest request, Continuation continuation);
}
