/*
 * Click listener whose only job is dismissing its popup, which also fires the popup's dismiss
 * listener.
 */
package app.home

import android.view.View
import android.widget.PopupWindow

class DismissPopupClickListener(private val popup: PopupWindow) : View.OnClickListener {

    override fun onClick(v: View?) {
        popup.dismiss()
    }

}
