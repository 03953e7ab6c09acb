/*
 * Updates a WebBrowserBaseBinding from an incoming value: kind 0 sets the selected index, while
 * other kinds show btnForward for true and hide it (GONE) for false.
 */
package app.ui.handlers

import android.view.View
import app.binding.WebBrowserBaseBinding

class ViewStateLambda(
        private val target: WebBrowserBaseBinding,
        private val kind: Int
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        target.setSelectedIndex(value as Int?)
      }
      else -> {
        val visible: Boolean? = value as Boolean?
        target.btnForward.setVisibility(if (visible!!) View.VISIBLE else View.GONE)
      }
    }
  }
}
