/*
 * Acts as a no-argument function that yields the held activity's defaultViewModelProviderFactory,
 * fetched fresh on each call.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(private val activity: ComponentActivity) :
   Function0<ViewModelProvider.Factory> {
   override fun invoke(): ViewModelProvider.Factory {
      return this.activity.defaultViewModelProviderFactory
   }
}
