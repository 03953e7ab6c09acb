/*
 * Steps through the web view's in-page find matches on each click: mode 0 moves backward, any
 * other mode forward.
 */
package app.ui.handlers

import android.view.View
import app.binding.WebBrowserBaseBinding

class FindNextClickListener(
    private val binding: WebBrowserBaseBinding,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                binding.webView.findNext(false)
            }

            else -> {
                binding.webView.findNext(true)
            }
        }
    }
}
