/*
 * Supplies the activity's default view-model creation extras as a lambda; every kind value, zero
 * included, takes the same branch.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    val activity: ComponentActivity,
    val kind: Int,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return when (kind) {
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
