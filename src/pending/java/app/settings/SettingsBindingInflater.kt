package app.settings

import android.view.LayoutInflater
import com.melvevel.databinding.ActivitySettingsBinding

/**
 * Can be passed as a function wherever a (LayoutInflater) -> ActivitySettingsBinding is expected.
 */
object SettingsBindingInflater : (LayoutInflater) -> ActivitySettingsBinding {
    override fun invoke(p1: LayoutInflater): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(p1)
    }
}
