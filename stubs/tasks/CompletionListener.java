// Stand-in for com.google.android.gms.tasks.OnCompleteListener (untyped) under the name the code uses.
package tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
