/*
 * Turns an activity result into text for i_2.i, with kind choosing how the result is read. Kind 0
 * reads a QR scan result: a success yields the scanned text, and the error, cancel and
 * missing-permission outcomes each show their own toast. Any other kind reads a speech recognition
 * result and takes the first recognized phrase. One class serves both launchers, so each instance
 * must be built with the kind that matches its contract's output type.
 */
package app.home

import android.app.Activity
import android.widget.Toast
import com.melvevel.ui.activity.BrowseActivity
import io.github.g00fy2.quickie.QRResult
import androidx.activity.result.ActivityResult as ActivityOutcome
import androidx.activity.result.ActivityResultCallback
import com.google.common.reflect.i_2

/**
 * Handles the QR scanner result (kind 0) and the speech recognition result (any other kind).
 */
class ActivityResultHandler<T>(
    fragment: HomeFragment,
    kind: Int
) : ActivityResultCallback<T> {

    val fragment: HomeFragment = fragment
    val kind: Int = kind
    override fun onActivityResult(it: T) {
        when (kind) {
            0 -> {
                // Kind 0 must be registered only for the scanner contract, because any other
                // result type throws ClassCastException here. A null result passes the nullable
                // cast and returns below.
                it as QRResult?
                if (it == null) {
                    return
                } else if (it is QRResult.QRSuccess) {
                    // Uses rawValue first, then the raw bytes decoded as UTF-8, then an empty
                    // string when both are null. As a result i_2.i always gets a non-null string,
                    // which may be empty.
                    var result: String =
                        ((it as QRResult.QRSuccess?)!!).content.rawValue
                                as String?
                                ?:
                                    (
                                            (
                                                    ((it as QRResult.QRSuccess?)?.content?.rawBytes?.let {
                                                        String(
                                                            it, kotlin.text.Charsets.UTF_8
                                                        )
                                                    })
                                                        ?: ""
                                                    )
                                            )
                    i_2.i(fragment.requireActivity(), result)
                } else if (it is QRResult.QRError) {
                    Toast.makeText(fragment.requireContext(), "Something want wrong", Toast.LENGTH_SHORT).show()
                } else if (it is QRResult.QRUserCanceled) {
                    Toast.makeText(fragment.requireContext(), "Scanning canceled", Toast.LENGTH_SHORT).show()
                } else if (it is QRResult.QRMissingPermission) {
                    Toast.makeText(fragment.requireContext(), "Please allow permission", Toast.LENGTH_SHORT).show()
                } else {
                    return
                }
            }
            else -> {
                it as ActivityOutcome
                // Any result code other than RESULT_OK, such as a cancelled recognizer, ends here
                // with no toast.
                if (it.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK with no EXTRA_RESULTS list, or an empty one, gets the toast.
                    val result = it.data?.getStringArrayListExtra(
                        android.speech.RecognizerIntent.EXTRA_RESULTS
                    )
                    val url: String? = result?.firstOrNull()
                    if (url.isNullOrEmpty()) {
                        Toast.makeText(fragment.requireContext(), "Something want wrong", Toast.LENGTH_SHORT).show()
                    } else {
                        i_2.i(fragment.requireActivity(), url)
                    }
                }
            }
        }
    }
}
