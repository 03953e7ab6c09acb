package app.speeddial

import android.view.LayoutInflater
import app.binding.ListBinding2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to ListBinding2.inflate with one LayoutInflater argument; the companion
 * instance is reused.
 */
class CategoryBindingInflater: FunctionReferenceImpl(1, ListBinding2::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/melvevel/databinding/ActivityCategoryBinding;", 0), Function1<LayoutInflater, ListBinding2> {
    override fun invoke(inflater: LayoutInflater): ListBinding2 {
        ListBinding2.NO_ID
        return ListBinding2.inflate(inflater)
    }

    companion object {
        val instance = CategoryBindingInflater()
    }
}
