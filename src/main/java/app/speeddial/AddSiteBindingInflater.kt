package app.speeddial

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.SettingsPanelBinding
import com.melvevel.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference of arity 1 to SettingsPanelBinding.inflate, so it fits anywhere a
 * LayoutInflater-to-binding function is expected.
 */
class AddSiteBindingInflater: FunctionReferenceImpl(1, SettingsPanelBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/melvevel/databinding/ActivityAddSiteBinding;", 0), Function1<LayoutInflater, SettingsPanelBinding> {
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
