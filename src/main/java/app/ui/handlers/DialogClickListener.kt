/*
 * Handles a dialog button on WebBrowserBaseBinding's web view: the dialog is dismissed first, then
 * kind 0 goes back and other kinds reload the current URL through loadWithTranslation.
 */
package app.ui.handlers

import android.app.Dialog
import android.view.View
import app.binding.WebBrowserBaseBinding

class DialogClickListener(
        private val dialog: Dialog,
        private val owner: WebBrowserBaseBinding,
        private val kind: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        dialog.dismiss()
        owner.webView.goBack()
      }
      else -> {
        dialog.dismiss()
        owner.webView.loadWithTranslation("${owner.webView.getUrl()}")
      }
    }
  }
}
