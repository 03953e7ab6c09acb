/*
 * Receives activity results for the search screen and reacts to focus changes on its search field.
 * Mode 0 treats the result as a QR scan and any other mode as a speech-recognition result. A
 * usable value from either is passed to SearchActivity.searchFor, while failures show a short
 * toast.
 */
package app.ui.handlers

import android.app.Activity
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.binding.MainSearchBinding
import app.listener.BooleanListener
import com.melvevel.ui.activity.SearchActivity
import io.github.g00fy2.quickie.QRResult
import java.util.ArrayList
import kotlin.text.Charsets

class SearchResultHandler(
    private val activity: SearchActivity,
    private val mode: Int
) : ActivityResultCallback<Any?>, BooleanListener {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // Result of the QR code scanner
                val r: QRResult? = result as QRResult?
                if (r != null) {
                    when (r) {
                        is QRResult.QRSuccess -> {
                            // The decoded text is preferred, then the raw bytes read as UTF-8, and
                            // an empty string is used when both are missing.
                            val value: String =
                                r.content.rawValue ?: r.content.rawBytes?.toString(Charsets.UTF_8) ?: ""
                            activity.searchFor(value)
                        }

                        is QRResult.QRError -> {
                            Toast.makeText(activity, "Something want wrong", Toast.LENGTH_SHORT).show()
                        }

                        is QRResult.QRUserCanceled -> {
                            Toast.makeText(activity, "Scanning canceled", Toast.LENGTH_SHORT).show()
                        }

                        is QRResult.QRMissingPermission -> {
                            Toast.makeText(activity, "Please allow permission", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            else -> {
                // Result of the speech recognizer
                val activityResult = result as ActivityResult
                // A cancelled or failed recognition returns silently; only RESULT_OK reaches the
                // match list.
                if (activityResult.resultCode != Activity.RESULT_OK) return
                val matches: ArrayList<String>? =
                    activityResult.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only the first match is searched. A missing extra, an empty list or an empty
                // first match all show the error toast instead.
                val spokenText: String? = matches?.firstOrNull()
                if (spokenText.isNullOrEmpty()) {
                    Toast.makeText(activity, "Something want wrong", Toast.LENGTH_SHORT).show()
                } else {
                    activity.searchFor(spokenText)
                }
            }
        }
    }

    override fun onSearchFocusChanged(hasFocus: Boolean) {
        // isPrivateMode simply mirrors whether the search field has focus.
        activity.isPrivateMode = hasFocus
        val rootView = (activity.binding as MainSearchBinding).etSearch
        rootView.isCursorVisible = hasFocus
        // On losing focus the caret moves back to the start. On gaining focus all text is
        // selected, so typing replaces it.
        if (!hasFocus) {
            rootView.clearFocus()
            rootView.setSelection(0)
        } else {
            rootView.selectAll()
        }
    }
}
