package app.home

import android.view.LayoutInflater
import app.binding.FragmentHomeBinding

/** Inflates the binding of the home screen. */
object HomeBindingInflater : (LayoutInflater) -> FragmentHomeBinding {
    /**
     * Each call inflates a new binding not attached to a parent.
     */
    override fun invoke(inflater: LayoutInflater): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater)
}
