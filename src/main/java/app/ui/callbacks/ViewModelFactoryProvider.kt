/*
 * Returns the activity's default ViewModel factory on each call, in a function object that fits
 * wherever a factory producer is expected.
 */
package app.ui.callbacks

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
