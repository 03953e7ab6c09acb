/*
 * Inflates the bookmark screen layout detached from any parent, then looks up nineteen child views
 * in a fixed order, each lookup nested inside the null check of the one before. When every lookup
 * succeeds, the root and sixteen of those views are passed into an ActivityBookmarkBinding, and
 * the other three are only checked for presence. The first lookup that yields null ends the chain.
 * The shared id variable, updated just before each lookup, lets the single throw at the bottom
 * name the view that was missing.
 */
package app.ui.callbacks

import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityBookmarkBinding
import app.consent.AppUtils
import com.melvevel.R

/**
 * Inflates activity_bookmark into an ActivityBookmarkBinding, so it can be passed wherever a
 * function from inflater to binding is expected.
 */
object BookmarkBindingInflater : (LayoutInflater) -> ActivityBookmarkBinding {
    /**
     * The only return sits at the innermost level of the nesting, and every failing check falls
     * through to the throw, so a partially filled binding is never returned.
     */
    override fun invoke(inflater: LayoutInflater): ActivityBookmarkBinding {
        // With a null parent and attachToRoot false, the inflated root itself is returned
        // unattached, and layout_ attributes on that root are not turned into layout params; the
        // caller must still attach the view to a window or parent.
        val view = inflater.inflate(R.layout.activity_bookmark, null, false)
        // Holds the id of the view being looked up, so the error names the first missing one
        var id = R.id.btn_add
        // Each lookup is cast with as T?, so a missing view gives null and leads to the throw. A
        // view that exists but has a different class throws ClassCastException at this cast
        // instead of the NullPointerException below.
        val btnAdd = AppUtils.findViewByIdRecursive(R.id.btn_add, view) as ImageButton?
        if (btnAdd != null) {
            // The id is set before each lookup, not after it; if the order were reversed, a
            // failure would report the name of the previous view.
            id = R.id.btn_back
            val btnBack = AppUtils.findViewByIdRecursive(R.id.btn_back, view) as ImageButton?
            if (btnBack != null) {
                id = R.id.btn_cancel
                val btnCancel = AppUtils.findViewByIdRecursive(R.id.btn_cancel, view) as ImageButton?
                if (btnCancel != null) {
                    id = R.id.btn_close
                    val btnClose = AppUtils.findViewByIdRecursive(R.id.btn_close, view) as ImageView?
                    if (btnClose != null) {
                        id = R.id.btn_delete
                        val btnDelete = AppUtils.findViewByIdRecursive(R.id.btn_delete, view) as ImageButton?
                        if (btnDelete != null) {
                            id = R.id.btn_more
                            val btnMore = AppUtils.findViewByIdRecursive(R.id.btn_more, view) as ImageButton?
                            if (btnMore != null) {
                                id = R.id.btn_search
                                val btnSearch = AppUtils.findViewByIdRecursive(R.id.btn_search, view) as ImageButton?
                                if (btnSearch != null) {
                                    id = R.id.btn_short
                                    val btnShort = AppUtils.findViewByIdRecursive(R.id.btn_short, view) as ImageButton?
                                    if (btnShort != null) {
                                        id = R.id.constraintLayout
                                        // The constraintLayout result is only checked for null and
                                        // is not stored or passed to the binding; img_empty and
                                        // txt_empty below are handled the same way.
                                        if (AppUtils.findViewByIdRecursive(R.id.constraintLayout, view) as ConstraintLayout? != null) {
                                            id = R.id.et_search
                                            val etSearch = AppUtils.findViewByIdRecursive(R.id.et_search, view) as AppCompatEditText?
                                            if (etSearch != null) {
                                                id = R.id.img_empty
                                                if (AppUtils.findViewByIdRecursive(R.id.img_empty, view) as ImageView? != null) {
                                                    id = R.id.rv_list
                                                    val rvList = AppUtils.findViewByIdRecursive(R.id.rv_list, view) as RecyclerView?
                                                    if (rvList != null) {
                                                        id = R.id.txt_empty
                                                        if (AppUtils.findViewByIdRecursive(R.id.txt_empty, view) as TextView? != null) {
                                                            id = R.id.txt_selection
                                                            val txtSelection = AppUtils.findViewByIdRecursive(R.id.txt_selection, view) as TextView?
                                                            if (txtSelection != null) {
                                                                id = R.id.txt_title
                                                                val txtTitle = AppUtils.findViewByIdRecursive(R.id.txt_title, view) as TextView?
                                                                if (txtTitle != null) {
                                                                    id = R.id.view_empty
                                                                    val viewEmpty = AppUtils.findViewByIdRecursive(R.id.view_empty, view) as LinearLayout?
                                                                    if (viewEmpty != null) {
                                                                        id = R.id.view_search
                                                                        val viewSearch = AppUtils.findViewByIdRecursive(R.id.view_search, view) as LinearLayout?
                                                                        if (viewSearch != null) {
                                                                            id = R.id.view_selection
                                                                            val viewSelection =
                                                                                AppUtils.findViewByIdRecursive(R.id.view_selection, view) as LinearLayout?
                                                                            if (viewSelection != null) {
                                                                                // This is the last lookup, and a non-null result
                                                                                // here is the only way to reach the return.
                                                                                id = R.id.view_toolbar
                                                                                val viewToolbar = AppUtils.findViewByIdRecursive(R.id.view_toolbar, view) as LinearLayout?
                                                                                if (viewToolbar != null) {
                                                                                    // The arguments are positional and several share a
                                                                                    // type (seven ImageButtons, four LinearLayouts, two
                                                                                    // TextViews), so swapping two of them still
                                                                                    // compiles; the order must match the binding's
                                                                                    // constructor. The root cast requires the layout's
                                                                                    // top element to be a ConstraintLayout, otherwise it
                                                                                    // throws ClassCastException.
                                                                                    return ActivityBookmarkBinding(
                                                                                        view as ConstraintLayout,
                                                                                        btnAdd, btnBack, btnCancel, btnClose,
                                                                                        btnDelete, btnMore, btnSearch, btnShort,
                                                                                        etSearch, rvList, txtSelection, txtTitle, viewEmpty,
                                                                                        viewSearch, viewSelection, viewToolbar
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached when any lookup returns null. getResourceName returns the full
        // package:type/entry form, so a missing et_search gives a message ending in id/et_search.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
