/*
 * Shows a short generic error toast on the given activity each time run is called.
 */
package app.ui.handlers

import android.widget.Toast
import com.melvevel.ui.activity.MainActivity

class ErrorToastCoroutine2(private val activity: MainActivity) {
    fun run(): Unit {
        Toast.makeText(activity, "Something went wrong... !!", Toast.LENGTH_SHORT).show()
    }
}
