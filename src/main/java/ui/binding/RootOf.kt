package ui.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The root view of a binding: generated view/data bindings and [RootViewProvider]s alike. */
fun rootOf(binding: Any): View = when (binding) {
    is ViewBinding -> binding.root
    is RootViewProvider -> binding.root
    else -> throw IllegalArgumentException("Not a binding: ${binding.javaClass.name}")
}
