/*
 * Shows a short, generic failure toast on the old main activity; callers in these handlers launch
 * it on the main dispatcher.
 */
package app.ui.handlers

import android.widget.Toast
import com.melvevel.ui.activity.OldMainActivity

class ErrorToastAction(
    private val activity: OldMainActivity
) {
    suspend operator fun invoke() {
        Toast.makeText(activity, "Something went wrong... !!", Toast.LENGTH_SHORT).show()
    }
}
