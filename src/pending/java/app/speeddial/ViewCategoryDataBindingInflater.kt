package app.speeddial

import android.view.LayoutInflater
import app.binding.DialogBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference of arity 1 to DialogBinding.inflate, used as a LayoutInflater-to-binding
 * function.
 */
class ViewCategoryDataBindingInflater: FunctionReferenceImpl(1, DialogBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/melvevel/databinding/ActivityViewCategoryDataBinding;", 0), Function1<LayoutInflater, DialogBinding> {
    override fun invoke(inflater: LayoutInflater): DialogBinding {
        DialogBinding.defaultFlag
        return DialogBinding.inflate(inflater)
    }

    companion object {
        /**
         * Holds no state, so one instance is shared.
         */
        val instance = ViewCategoryDataBindingInflater()
    }
}
