package app.common

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Told when an in-app review flow has finished. Play does not say whether a review was left,
 * so the app only notes the end of the flow (kind tells which screen started it) and goes on.
 */
class ReviewFlowListener(private val kind: Int) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Log.d("ReviewFlow", "review flow $kind finished, successful=${task.isSuccessful}")
    }
}
