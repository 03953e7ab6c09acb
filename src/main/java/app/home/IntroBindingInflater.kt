/*
 * Inflates the fragment_intro layout into an OnboardingBaseBinding without attaching it to a
 * parent; the object itself serves as the inflating function.
 */
package app.home

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.OnboardingBaseBinding
import com.melvevel.R

object IntroBindingInflater : (LayoutInflater) -> OnboardingBaseBinding {

    override fun invoke(inflater: LayoutInflater): OnboardingBaseBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_intro, null, false)
    }

    // The form the screens pass it in.
    @JvmStatic val instance get() = this
}
