/*
 * Lets a function-typed parameter inflate the home layout into its binding.
 */
package app.home

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.PageSettingsBinding
import com.melvevel.R

/** Inflates the binding of the home screen. */
object HomeBindingInflater : (LayoutInflater) -> PageSettingsBinding {
    /**
     * A null parent and a false attach flag leave attaching the root view to the caller.
     */
    override fun invoke(inflater: LayoutInflater): PageSettingsBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false)
}
