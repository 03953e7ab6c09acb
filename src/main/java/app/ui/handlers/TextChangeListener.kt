/*
 * Reacts to text edits in several screens, with kind choosing how the target is cast and what
 * happens. Kinds 1 and 3 and the else case filter the history, bookmark or settings lists by the
 * new text. Kind 2 swaps the search bar's buttons between scan and microphone and search. Kind 0
 * does nothing while the text changes and runs a find-in-page on the web view after each edit.
 */
package app.ui.handlers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.MainSearchBinding
import app.binding.WebBrowserBaseBinding
import app.util.AppUtils
import com.melvevel.ui.activity.HistoryActivity
import com.melvevel.ui.bookmarks.activity.BookmarkActivity
import com.melvevel.ui.settings.activity.SettingsActivity

class TextChangeListener(val target: Any, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) =
        Unit

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> Unit
            1 -> {
                // Kind 1 needs a HistoryActivity target, or the cast throws; either adapter may be
                // null and is then skipped.
                target as HistoryActivity
                target.historyAdapter?.filter(sequence.toString())
                target.searchAdapter?.filter(sequence.toString())
            }

            2 -> {
                target as MainSearchBinding
                // While there is text, the scan and microphone buttons give way to the search button
                if (sequence!!.isNotEmpty()) {
                    if (target.btnSearch.visibility != View.VISIBLE) {
                        AppUtils.animateViewOut({}, target.btnScan)
                        AppUtils.animateViewOut({
                            target.btnSearch.visibility = View.VISIBLE
                        }, target.btnMicrophone)
                    }
                    return
                }

                // With empty text, the buttons are restored only if search is showing, so a
                // repeated empty change does nothing.
                if (target.btnSearch.visibility != View.VISIBLE) return
                AppUtils.animateViewOut({
                    target.btnScan.visibility = View.VISIBLE
                    target.btnMicrophone.visibility = View.VISIBLE
                }, target.btnSearch)
            }

            3 -> {
                val activity = target as BookmarkActivity
                val query = sequence.toString()
                activity.bookmarkAdapter?.filter(query)
            }

            else -> {
                target as SettingsActivity
                val query = sequence.toString()
                val filtered = target.settingItems
                    .filter { it!!.title.contains(query) || it.subTitle.contains(query) }
                val adapter = target.adapter!!
                adapter.items = filtered
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            // The find runs after every edit, including when the text becomes empty.
            0 -> (target as WebBrowserBaseBinding).webView.findAllAsync(editable.toString())
            else -> Unit
        }
    }
}
