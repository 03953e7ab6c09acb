/*
 * Inflates fragment_new_normal_tab and builds a CoverFlowBinding from it, matching the
 * (LayoutInflater) -> binding shape that BaseBindingFragment takes. Seven child views are looked
 * up in a fixed order, each only after the previous one was found, and the first missing view ends
 * the chain with an exception. Only four of them are kept in the binding. img_private and the two
 * private text views are only checked for presence.
 */
package app.home

import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvevel.R
import com.melvevel.coverflow.RecyclerCoverFlow
import app.binding.CoverFlowBinding
import views.ViewLookup

object NormalTabBindingInflater : (LayoutInflater) -> CoverFlowBinding {
    override fun invoke(inflater: LayoutInflater): CoverFlowBinding {
        // No parent is given, so the root is not attached and its layout attributes are not
        // applied against a container.
        val root = inflater.inflate(R.layout.fragment_new_normal_tab, null, false)
        // The id being looked up is reported when a required child view is missing
        var id = R.id.img_delete
        val imgDelete = ViewLookup.findViewByIdRecursive(R.id.img_delete, root) as ImageButton?
        if (imgDelete != null) {
            id = R.id.img_private
            val imgPrivate = ViewLookup.findViewByIdRecursive(R.id.img_private, root) as ImageView?
            if (imgPrivate != null) {
                id = R.id.rv_sub_tabs
                val rvSubTabs = ViewLookup.findViewByIdRecursive(R.id.rv_sub_tabs, root) as RecyclerCoverFlow?
                if (rvSubTabs != null) {
                    id = R.id.rv_tabs
                    val rvTabs = ViewLookup.findViewByIdRecursive(R.id.rv_tabs, root) as RecyclerView?
                    if (rvTabs != null) {
                        id = R.id.txt_private_subtitle
                        val txtPrivateSubtitle =
                            ViewLookup.findViewByIdRecursive(R.id.txt_private_subtitle, root) as TextView?
                        if (txtPrivateSubtitle != null) {
                            id = R.id.txt_private_title
                            val txtPrivateTitle =
                                ViewLookup.findViewByIdRecursive(R.id.txt_private_title, root) as TextView?
                            if (txtPrivateTitle != null) {
                                id = R.id.view_private
                                val viewPrivate =
                                    ViewLookup.findViewByIdRecursive(R.id.view_private, root) as LinearLayout?
                                if (viewPrivate != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout. Otherwise ClassCastException is thrown
                                    // instead of the missing-view error.
                                    return CoverFlowBinding(
                                        root as ConstraintLayout, imgDelete,
                                        rvSubTabs, rvTabs, viewPrivate
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed. For example, if rv_tabs is missing, id was set to
        // R.id.rv_tabs just before, so the message names that entry.
        throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(id)}"
        )
    }
}
