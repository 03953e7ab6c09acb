package app.speeddial

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.SettingsPanelBinding
import com.melvevel.R

/**
 * Inflates activity_add_site into its SettingsPanelBinding, so it fits anywhere a
 * LayoutInflater-to-binding function is expected.
 */
class AddSiteBindingInflater: (LayoutInflater) -> SettingsPanelBinding {
    override fun invoke(inflater: LayoutInflater): SettingsPanelBinding {
        return DataBindingUtil.inflate(inflater, R.layout.activity_add_site, null, false)
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance = AddSiteBindingInflater()
    }
}
