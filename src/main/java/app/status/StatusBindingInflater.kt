/*
 * Inflates the status screen layout and builds a CardListBinding from it. The object is itself a
 * function from LayoutInflater to binding, so it can be handed over as a factory, as
 * StatusFragment does through its base class. Each required child is looked up by id and cast. If
 * any lookup returns null, the call fails at once with a NullPointerException naming the missing
 * resource, so a layout lacking one of these ids never yields a half-built binding.
 */
package app.status

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardListBinding
import app.view.ViewFinder
import com.melvevel.R

object StatusBindingInflater : (LayoutInflater) -> CardListBinding {
    override fun invoke(inflater: LayoutInflater): CardListBinding {
        val resId = R.layout.fragment_status
        // Inflated with no parent and attachToRoot false, so the root comes back detached and the
        // caller decides where it goes.
        val view = inflater.inflate(resId, null, false)
        // The nullable cast only lets a null reach the elvis; a view of another type under this id
        // throws ClassCastException instead.
        val card = ViewFinder.findChildViewById(R.id.btn_allow, view) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_allow))
        val card2 = ViewFinder.findChildViewById(R.id.btn_save, view) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_save))
        val imgEmpty = ViewFinder.findChildViewById(R.id.img_empty, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_empty))
        val recyclerView = ViewFinder.findChildViewById(R.id.rv_status, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_status))
        val titleText = ViewFinder.findChildViewById(R.id.txt_allow, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_allow))
        val txtEmpty = ViewFinder.findChildViewById(R.id.txt_empty, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_empty))
        val viewEmpty = ViewFinder.findChildViewById(R.id.view_empty, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_empty))
        val viewPermission = ViewFinder.findChildViewById(R.id.view_permission, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_permission))

        // The root must be a RelativeLayout or this cast throws. Arguments are positional and two
        // CardViews and two LinearLayouts share a type, so swapping them would still compile but
        // bind the wrong views.
        val captionStroke = CardListBinding(
            view as RelativeLayout,
            card,
            card2,
            recyclerView,
            titleText,
            viewEmpty,
            viewPermission,
        )
        return captionStroke
    }
}
