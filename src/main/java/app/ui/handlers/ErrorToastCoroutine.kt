/*
 * Shows a short, generic error toast on the given MainActivity each time run() is called.
 */
package app.ui.handlers

import android.widget.Toast
import com.melvevel.ui.activity.MainActivity

class ErrorToastCoroutine(private val activity: MainActivity) {
    fun run() = Toast.makeText(activity, "Something went wrong... !!", Toast.LENGTH_SHORT).show()
}
