/*
 * Builds a CardLayoutBinding from the activity_bookmakr_folder layout and can be used as a plain
 * function from LayoutInflater to binding. It inflates the layout with no parent, then fetches
 * each required child by id through ViewLookup. The first id that yields null stops the build with
 * a NullPointerException carrying that id's resource name. The root is cast to ConstraintLayout,
 * so the layout's top element must be one.
 */
package app.ui.callbacks

import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvevel.R
import com.google.android.material.card.MaterialCardView
import app.binding.CardLayoutBinding
import app.view.ViewLookup

object FolderBindingInflater : (LayoutInflater) -> CardLayoutBinding {
    override fun invoke(inflater: LayoutInflater): CardLayoutBinding {
        // With a null parent and attachToRoot false, the layout's root comes back unattached, so
        // the caller decides where to add it.
        val view = inflater.inflate(R.layout.activity_bookmakr_folder, null, false)

        // Returns Nothing, so each `?: missingId(...)` both aborts the build and lets the lookup's
        // type become non-null.
        fun missingId(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The nullable cast gives null for an absent view. A present view of another class throws
        // ClassCastException instead of reaching missingId.
        val btnAdd = ViewLookup.findChildViewById(R.id.btn_add, view) as ImageButton?
            ?: missingId(R.id.btn_add)
        val btnBack = ViewLookup.findChildViewById(R.id.btn_back, view) as ImageButton?
            ?: missingId(R.id.btn_back)
        val btnCancel = ViewLookup.findChildViewById(R.id.btn_cancel, view) as MaterialCardView?
            ?: missingId(R.id.btn_cancel)
        val btnSelect = ViewLookup.findChildViewById(R.id.btn_select, view) as MaterialCardView?
            ?: missingId(R.id.btn_select)
        val imgEmpty = ViewLookup.findChildViewById(R.id.img_empty, view) as ImageView?
            ?: missingId(R.id.img_empty)
        val linearLayout4 = ViewLookup.findChildViewById(R.id.linearLayout4, view) as LinearLayout?
            ?: missingId(R.id.linearLayout4)
        val rvList = ViewLookup.findChildViewById(R.id.rv_list, view) as RecyclerView?
            ?: missingId(R.id.rv_list)
        val txtAdd = ViewLookup.findChildViewById(R.id.txt_add, view) as TextView?
            ?: missingId(R.id.txt_add)
        val txtEmpty = ViewLookup.findChildViewById(R.id.txt_empty, view) as TextView?
            ?: missingId(R.id.txt_empty)
        val txtTitle = ViewLookup.findChildViewById(R.id.txt_title, view) as TextView?
            ?: missingId(R.id.txt_title)
        val viewEmpty = ViewLookup.findChildViewById(R.id.view_empty, view) as LinearLayout?
            ?: missingId(R.id.view_empty)
        val viewToolbar = ViewLookup.findChildViewById(R.id.view_toolbar, view) as LinearLayout?
            ?: missingId(R.id.view_toolbar)

        // The root and eight of the looked-up children go into the binding by position, so this
        // order must match the constructor's parameters.
        return CardLayoutBinding(
            view as ConstraintLayout,
            btnAdd,
            btnBack,
            btnCancel,
            btnSelect,
            linearLayout4,
            rvList,
            txtAdd,
            viewEmpty
        )
    }
}
