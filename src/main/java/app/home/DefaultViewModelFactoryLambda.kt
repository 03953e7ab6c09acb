/*
 * Resolves a view model factory lazily: the store owner is only looked up when invoke runs, so the
 * Lazy is first evaluated at that point and not when this object is built.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default view model factory, falling back to the fragment's own.
 */
class DefaultViewModelFactoryLambda(
    private val fragment: Fragment,
    private val storeOwnerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = storeOwnerLazy.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val factory = owner.defaultViewModelProviderFactory
            // A null factory from the owner counts as no factory, so the fragment's default is
            // used instead.
            if (factory != null) {
                return factory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
