/*
 * Supplies the activity's default ViewModel factory, reading it again each time the function value
 * is invoked.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

    class ViewModelFactoryProvider3(
        private val activity: ComponentActivity
    ) : () -> ViewModelProvider.Factory {


        override fun invoke() = activity.defaultViewModelProviderFactory
    }
