/*
 * Shows a short fixed error toast on the given OldMainActivity whenever it is invoked from a
 * coroutine.
 */
package app.ui.handlers

import android.widget.Toast
import com.melvevel.ui.activity.OldMainActivity

class ShowErrorToastAction(private val activity: OldMainActivity) {
    suspend operator fun invoke() {
        // Показує сповіщення про помилку.
        Toast.makeText(activity, "Something went wrong... !!", Toast.LENGTH_SHORT).show()
    }
}
