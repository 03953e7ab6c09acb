/*
 * Builds a bottom sheet with a cancel card and a next card, binds its views by ID, themes the next
 * card and its label, and gives both cards a DialogButtonClickListener. Cancel (action 0) only
 * dismisses the sheet, while next (action 1) dismisses it and then runs the onNextClick callback
 * passed to the constructor. Views are looked up one at a time in a fixed order, and the first one
 * that is missing stops creation with an exception naming it.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ItemBinding
import app.ui.helper.ChoiceCallback
import app.util3.ThemeColorApplier
import app.view.ViewLookup
import app.window.WindowUtils
import com.melvevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

class DefaultBrowserDialog(val onNextClick: ChoiceCallback) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.let {
            WindowUtils.applyWindowFlags(0, it)
        }
        val view = layoutInflater.inflate(R.layout.dialog_default_browser, null, false)
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // ID for the error message.
        var id = R.id.btn_cancel
        val btnCancel = ViewLookup.findChildViewById(id, view) as MaterialCardView?

        if (btnCancel != null) {
            id = R.id.btn_next
            val btnNext = ViewLookup.findChildViewById(id, view) as MaterialCardView?

            if (btnNext != null) {
                id = R.id.img_icon
                val imgIcon = ViewLookup.findChildViewById(id, view) as ShapeableImageView?

                if (imgIcon != null) {
                    id = R.id.txt_default_browser
                    val txtDefaultBrowser = ViewLookup.findChildViewById(id, view) as TextView?

                    if (txtDefaultBrowser != null) {
                        id = R.id.txt_next
                        val txtNext = ViewLookup.findChildViewById(id, view) as TextView?

                        if (txtNext != null) {
                            // The cast requires the layout root to be a LinearLayout, or it throws
                            // ClassCastException.
                            val itemBinding = ItemBinding(view as LinearLayout, btnCancel, btnNext, imgIcon, txtDefaultBrowser, txtNext, 1)
                            ThemeColorApplier.applyCardPrimaryBackground(btnNext)
                            ThemeColorApplier.applyTextContrastColor(txtNext)

                            // The action numbers must match DialogButtonClickListener, where 0
                            // only dismisses and any other value also runs onNextClick.
                            btnCancel.setOnClickListener(DialogButtonClickListener(this, 0))
                            btnNext.setOnClickListener(DialogButtonClickListener(this, 1))
                            return itemBinding.root
                        }
                    }
                }
            }
        }

        // This is reached only when a lookup returned null; with btn_next missing, for example, id
        // is R.id.btn_next and its resource name appears in the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.getResources()
                .getResourceName(id)
        )

    }

}
