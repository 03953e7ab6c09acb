/*
 * Abstract asynchronous contract for Android Privacy Sandbox attribution measurement. It covers
 * deleting registrations, reading measurement status, and registering app or web sources and
 * triggers. Each method takes a Kotlin Continuation and returns Object, which is how a suspend
 * function appears from Java.
 */
package app.util3;

import android.net.Uri;
import android.view.InputEvent;
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;
import kotlin.coroutines.Continuation;

public abstract class InputEventHandler {
    public abstract Object deleteRegistrations(DeletionRequest fragment, Continuation continuation);

    public abstract Object getMeasurementStatus(Continuation continuation);

    public abstract Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation);

    public abstract Object registerTrigger(Uri uri, Continuation continuation);

    public abstract Object registerWebSource(WebSourceRegistrationRequest request, Continuation continuation);

    public abstract Object registerWebTrigger(WebTriggerRegistrationRequest request, Continuation continuation);
}
