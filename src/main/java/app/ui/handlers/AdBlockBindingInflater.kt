/*
 * Inflates the activity_ad_block layout without a parent and turns it into an ItemDetailBinding.
 * Each required child is looked up under the root with ViewFinder.findChildViewById and checked in
 * a fixed order. The first missing one stops inflation with a NullPointerException whose message
 * carries that view's full resource name. The toolbar child is wrapped through
 * ShortPopupBinding.bind rather than cast, and the binding is built only after every lookup
 * succeeds.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemDetailBinding
import app.binding.ShortPopupBinding
import app.view.ViewFinder
import com.melvevel.R

object AdBlockBindingInflater : (LayoutInflater) -> ItemDetailBinding {
  override fun invoke(inflater: LayoutInflater): ItemDetailBinding {
    // A null parent with attachToRoot false returns the layout's own root view, unattached, so the
    // caller decides where it is placed.
    val root: View = inflater.inflate(R.layout.activity_ad_block, null, false)
    // The nullable cast lets a missing view fall through to the null check, but a view found under
    // this ID with another type throws ClassCastException here instead.
    val bannerContainer: FrameLayout? =
        ViewFinder.findChildViewById(R.id.banner_container, root)
            as FrameLayout?
    if (bannerContainer == null) {
      // getResourceName gives the full name, so a missing banner_container yields a message ending
      // in id/banner_container; because the checks run one after another, only the first missing
      // view is ever reported.
      val missingId: String = root.resources.getResourceName(R.id.banner_container)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val cardBlock: CardView? = ViewFinder.findChildViewById(R.id.card_block, root) as CardView?
    if (cardBlock == null) {
      val missingId: String = root.resources.getResourceName(R.id.card_block)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val imgBlock: ImageView? = ViewFinder.findChildViewById(R.id.img_block, root) as ImageView?
    if (imgBlock == null) {
      val missingId: String = root.resources.getResourceName(R.id.img_block)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val imgIcon: ImageView? = ViewFinder.findChildViewById(R.id.img_icon, root) as ImageView?
    if (imgIcon == null) {
      val missingId: String = root.resources.getResourceName(R.id.img_icon)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // Kept as a plain View because it is handed to ShortPopupBinding.bind, and that binding, not
    // the view, goes into the result.
    val toolbarView: View? = ViewFinder.findChildViewById(R.id.toolbar, root)
    val toolbar: ShortPopupBinding?
    if (toolbarView != null) {
      toolbar = ShortPopupBinding.bind(toolbarView)
    } else {
      val missingId: String = root.resources.getResourceName(R.id.toolbar)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // The text views follow the same pattern: each ID must exist under root and belong to a
    // TextView.
    val txtA1: TextView? = ViewFinder.findChildViewById(R.id.txt_a1, root) as TextView?
    if (txtA1 == null) {
      val missingId: String = root.resources.getResourceName(R.id.txt_a1)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val txtA2: TextView? = ViewFinder.findChildViewById(R.id.txt_a2, root) as TextView?
    if (txtA2 == null) {
      val missingId: String = root.resources.getResourceName(R.id.txt_a2)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val txtCount: TextView? = ViewFinder.findChildViewById(R.id.txt_count, root) as TextView?
    if (txtCount == null) {
      val missingId: String = root.resources.getResourceName(R.id.txt_count)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val txtEnable: TextView? = ViewFinder.findChildViewById(R.id.txt_enable, root) as TextView?
    if (txtEnable == null) {
      val missingId: String = root.resources.getResourceName(R.id.txt_enable)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val txtEnableMess: TextView? = ViewFinder.findChildViewById(R.id.txt_enable_mess, root) as TextView?
    if (txtEnableMess == null) {
      val missingId: String = root.resources.getResourceName(R.id.txt_enable_mess)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val txtLabel: TextView? = ViewFinder.findChildViewById(R.id.txt_label, root) as TextView?
    if (txtLabel == null) {
      val missingId: String = root.resources.getResourceName(R.id.txt_label)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val txtQ1: TextView? = ViewFinder.findChildViewById(R.id.txt_q1, root) as TextView?
    if (txtQ1 == null) {
      val missingId: String = root.resources.getResourceName(R.id.txt_q1)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val txtQ2: TextView? = ViewFinder.findChildViewById(R.id.txt_q2, root) as TextView?
    if (txtQ2 == null) {
      val missingId: String = root.resources.getResourceName(R.id.txt_q2)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // The layout's root must be a ConstraintLayout, or this cast throws. Arguments must keep the
    // order of the ItemDetailBinding constructor.
    return ItemDetailBinding(root as ConstraintLayout, bannerContainer, cardBlock, imgBlock, imgIcon, toolbar, txtA1, txtA2, txtCount, txtEnable, txtEnableMess, txtLabel, txtQ1, txtQ2)
  }
}
