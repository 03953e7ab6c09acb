/*
 * Builds view model creation extras on demand, so the owner is resolved only when invoked and its
 * default extras are used if it provides them.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the owner's default creation extras, or empty extras.
 */
internal class CreationExtrasLambda(private val lazyOwner: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An owner without a default factory yields CreationExtras.Empty instead of failing.
        val helpers = lazyOwner.value as? HasDefaultViewModelProviderFactory; return helpers?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
