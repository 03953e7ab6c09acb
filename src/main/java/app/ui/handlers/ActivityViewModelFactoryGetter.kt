/*
 * Supplies the activity's default ViewModel factory on demand, reading it from the activity each
 * time the function is invoked.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val activity: ComponentActivity) :
   Function0<ViewModelProvider.Factory> {
   override fun invoke(): ViewModelProvider.Factory {
      return this.activity.defaultViewModelProviderFactory
   }
}
