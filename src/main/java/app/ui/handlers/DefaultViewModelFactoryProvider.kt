package app.ui.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Lets the activity's default factory be passed where a factory-returning function is expected; it
 * is read on each call.
 */
class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    // Повертаємо фабрику моделей, яка визначена безпосередньо в ComponentActivity
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
