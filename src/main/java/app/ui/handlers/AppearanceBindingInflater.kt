/*
 * Inflates the appearance screen layout through DataBindingUtil without attaching it to a parent,
 * and returns its generated binding.
 */
package app.ui.handlers

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.SettingsBinding2
import com.melvevel.R

object AppearanceBindingInflater : (LayoutInflater) -> SettingsBinding2 {
   override fun invoke(inflater: LayoutInflater): SettingsBinding2 {
      return DataBindingUtil.inflate(inflater, R.layout.activity_appearance, null, false)
   }
}
