package app.home

import android.view.LayoutInflater
import app.binding.FragmentIntroBinding

/**
 * Stateless singleton that can be passed wherever a LayoutInflater-to-binding function is
 * expected.
 */
object IntroBindingInflater : (LayoutInflater) -> FragmentIntroBinding {

    override fun invoke(inflater: LayoutInflater): FragmentIntroBinding {
        return FragmentIntroBinding.inflate(inflater)
    }
}
