/*
 * Inflates the saved-status layout and builds its binding by hand, finding each required view by
 * id through a recursive search from the root. Lookups run in a fixed nested order, so the first
 * missing view stops the chain, and the binding is returned only when all seven are found.
 * img_empty and txt_empty must exist but are not kept in the binding.
 */
package app.status

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSavedStatusBinding
import app.views.ViewFinder
import com.melvevel.R

object SavedBindingInflater : (LayoutInflater) -> FragmentSavedStatusBinding {
    override fun invoke(inflater: LayoutInflater): FragmentSavedStatusBinding {
        // Inflated without a parent, so the root's XML layout params are not applied until it is
        // attached.
        val rootView = inflater.inflate(R.layout.fragment_saved, null, false)

        // Id of the view looked up last, reported when a required view is missing
        var missingId = R.id.btn_allow
        val btnAllow = ViewFinder.findViewByIdRecursive(R.id.btn_allow, rootView) as CardView?
        if (btnAllow != null) {
            // Advanced before each lookup, so if img_empty is absent the error names img_empty
            // rather than btn_allow.
            missingId = R.id.img_empty
            if (ViewFinder.findViewByIdRecursive(R.id.img_empty, rootView) as ImageView? != null) {
                missingId = R.id.rv_status
                val rvStatus = ViewFinder.findViewByIdRecursive(R.id.rv_status, rootView) as RecyclerView?
                if (rvStatus != null) {
                    missingId = R.id.txt_allow
                    val txtAllow = ViewFinder.findViewByIdRecursive(R.id.txt_allow, rootView) as TextView?
                    if (txtAllow != null) {
                        missingId = R.id.txt_empty
                        if (ViewFinder.findViewByIdRecursive(R.id.txt_empty, rootView) as TextView? != null) {
                            missingId = R.id.view_empty
                            val viewEmpty = ViewFinder.findViewByIdRecursive(R.id.view_empty, rootView) as LinearLayout?
                            if (viewEmpty != null) {
                                missingId = R.id.view_permission
                                val viewPermission =
                                    ViewFinder.findViewByIdRecursive(R.id.view_permission, rootView) as LinearLayout?
                                if (viewPermission != null) {
                                    // If the layout's root is not a RelativeLayout, this throws
                                    // ClassCastException instead of the missing-view error.
                                    return FragmentSavedStatusBinding(
                                        rootView as RelativeLayout,
                                        btnAllow,
                                        rvStatus,
                                        txtAllow,
                                        viewEmpty,
                                        viewPermission
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, with missingId holding that view's id; for example,
        // a missing rv_status is reported by its full resource name.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
