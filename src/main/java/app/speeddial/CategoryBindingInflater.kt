/*
 * Inflates activity_category with no parent and without attaching, so the caller places the
 * binding's root; it fits wherever a LayoutInflater-to-ListBinding2 function is taken.
 */
package app.speeddial

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.ListBinding2
import com.melvevel.R

/**
 * Inflates activity_category into its ListBinding2; the companion instance is reused.
 */
class CategoryBindingInflater: (LayoutInflater) -> ListBinding2 {
    override fun invoke(inflater: LayoutInflater): ListBinding2 {
        return DataBindingUtil.inflate(inflater, R.layout.activity_category, null, false)
    }

    companion object {
        val instance = CategoryBindingInflater()
    }
}
