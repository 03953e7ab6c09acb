/*
 * Supplies a view model factory on demand, resolving the owner only when invoked and falling back
 * to the fragment's default factory when the owner lacks one.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's default view model factory, falling back to the fragment's.
 */
internal class ViewModelFactoryProviderLambda(private val fragment: Fragment, private val lazyOwner: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>) : () -> ViewModelProvider.Factory? {
    override fun invoke(): ViewModelProvider.Factory {
        // The declared type permits null, yet the result is never null, because the fragment's
        // default factory covers the missing case.
        val helpers = lazyOwner.value as? HasDefaultViewModelProviderFactory; return helpers?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

}
