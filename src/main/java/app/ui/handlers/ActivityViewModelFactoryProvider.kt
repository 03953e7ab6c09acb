/*
 * Returns the wrapped activity's default ViewModel factory whenever invoked, so it fits wherever a
 * factory-producing function is expected.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) :
   Function0<ViewModelProvider.Factory> {
   override fun invoke(): ViewModelProvider.Factory {
      return this.activity.defaultViewModelProviderFactory
   }
}
