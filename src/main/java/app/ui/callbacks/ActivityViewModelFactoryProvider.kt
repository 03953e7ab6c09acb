/*
 * Supplies the activity's default ViewModel factory as a zero-argument function, for lazy
 * ViewModel creation.
 */
package app.ui.callbacks

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
