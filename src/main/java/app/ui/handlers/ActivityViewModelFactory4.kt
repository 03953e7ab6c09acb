/*
 * Supplies the wrapped activity's default ViewModelProvider.Factory, looked up again each time the
 * function is invoked.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory4(
        private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
