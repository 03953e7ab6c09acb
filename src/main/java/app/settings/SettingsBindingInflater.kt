package app.settings

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.EditTextBaseBinding
import com.melvevel.R

/**
 * Can be passed as a function wherever a (LayoutInflater) -> EditTextBaseBinding is expected.
 */
object SettingsBindingInflater : (LayoutInflater) -> EditTextBaseBinding {
    override fun invoke(p1: LayoutInflater): EditTextBaseBinding {
        return DataBindingUtil.inflate(p1, R.layout.activity_settings, null, false)
    }
}
