/*
 * Inflates the activity_history layout through data binding, with no parent and not attached, and
 * returns it typed as HistoryActivityBindingBase.
 */
package app.ui.handlers

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.HistoryActivityBindingBase
import com.melvevel.R

internal object HistoryBindingInflater : Function1<LayoutInflater, HistoryActivityBindingBase> {
    override fun invoke(inflater: LayoutInflater): HistoryActivityBindingBase {
        return DataBindingUtil.inflate(inflater, R.layout.activity_history, null, false)
    }
}
