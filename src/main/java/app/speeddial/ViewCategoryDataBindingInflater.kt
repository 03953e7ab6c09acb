/*
 * Inflates with no parent and attachToParent false, so the returned DialogBinding's root stays
 * detached until the caller adds it; the companion holds one shared instance for reuse.
 */
package app.speeddial

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.DialogBinding
import com.melvevel.R

/**
 * Inflates activity_view_category_data into its DialogBinding, used as a LayoutInflater-to-binding
 * function.
 */
class ViewCategoryDataBindingInflater: (LayoutInflater) -> DialogBinding {
    override fun invoke(inflater: LayoutInflater): DialogBinding {
        return DataBindingUtil.inflate(inflater, R.layout.activity_view_category_data, null, false)
    }

    companion object {
        val instance = ViewCategoryDataBindingInflater()
    }
}
