package app.ui.handlers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result of a screen opened from the quick-options sheet. Kind 1 is the return from the system
 * write-settings screen: nothing is applied here, the next tap on the night-mode row checks the
 * permission again and applies the setting.
 */
class ResultCallback(private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
