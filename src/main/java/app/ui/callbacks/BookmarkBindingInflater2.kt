/*
 * Inflates the bookmark edit layout without a parent, finds each required child view by ID through
 * a recursive lookup, and packs the found views into an EditDialogBinding. Every lookup fails fast
 * with a NullPointerException naming the missing resource, so a layout lacking any listed ID never
 * yields a binding. The views must be looked up before the constructor call because the binding
 * takes them positionally.
 */
package app.ui.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditDialogBinding
import app.views.ViewLookup
import com.melvevel.R
import com.google.android.material.card.MaterialCardView

object BookmarkBindingInflater2 : Function1<LayoutInflater, EditDialogBinding> {
    override fun invoke(layoutInflater: LayoutInflater): EditDialogBinding {
        // Passing null as the parent with attachToRoot false returns the layout's own root, so the
        // root's XML layout parameters are not resolved against any parent.
        val wrapped: View = layoutInflater.inflate(R.layout.activity_edit_bookmark, null as ViewGroup?, false)
        // The cast to ImageButton? gives null for a missing view, but throws ClassCastException if
        // the ID exists on another view type; either way no binding is built.
        val btnBack = ViewLookup.findViewByIdRecursive(R.id.btn_back, wrapped) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.btn_back)}")
        val btnCancel = ViewLookup.findViewByIdRecursive(R.id.btn_cancel, wrapped) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.btn_cancel)}")
        val btnDelete = ViewLookup.findViewByIdRecursive(R.id.btn_delete, wrapped) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.btn_delete)}")
        val btnSave = ViewLookup.findViewByIdRecursive(R.id.btn_save, wrapped) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.btn_save)}")
        val btnSelectFile = ViewLookup.findViewByIdRecursive(R.id.btn_select_file, wrapped) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.btn_select_file)}")
        val etAddress = ViewLookup.findViewByIdRecursive(R.id.et_address, wrapped) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.et_address)}")
        val etName = ViewLookup.findViewByIdRecursive(R.id.et_name, wrapped) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.et_name)}")
        // The lookups for linearLayout4, txt_title and view_toolbar make these IDs required even
        // though their views are not passed to the binding.
        ViewLookup.findViewByIdRecursive(R.id.linearLayout4, wrapped) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.linearLayout4)}")
        val txtAdd = ViewLookup.findViewByIdRecursive(R.id.txt_add, wrapped) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.txt_add)}")
        val txtFile = ViewLookup.findViewByIdRecursive(R.id.txt_file, wrapped) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.txt_file)}")
        ViewLookup.findViewByIdRecursive(R.id.txt_title, wrapped) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.txt_title)}")
        ViewLookup.findViewByIdRecursive(R.id.view_toolbar, wrapped) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${wrapped.resources.getResourceName(R.id.view_toolbar)}")
        // The root cast requires the layout's top view to be a ConstraintLayout, and the argument
        // order must match the EditDialogBinding constructor exactly.
        return EditDialogBinding(wrapped as ConstraintLayout, btnBack, btnCancel, btnDelete, btnSave, btnSelectFile, etAddress, etName, txtAdd, txtFile)
    }
}
