/*
 * Serves as a one-argument callback whose behaviour is chosen by functionId. Ids 0 and 1 take a
 * WebView file-chooser ValueCallback and open a picker. Ids 2, 3 and any other value take a
 * Boolean and report with a toast whether an add succeeded, logging an analytics event on success.
 * invoke(Any?) casts its argument and forwards to the typed overload. The picker stores the
 * callback in BrowseActivity.filePathCallback and starts a chooser with request code 101, so the
 * result arrives through the activity's onActivityResult with that code.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.widget.Toast
import app.util.AppUtils
import com.melvevel.R
import com.melvevel.ui.activity.BrowseActivity
import java.io.IOException

class ExistCallback(private val context: BrowseActivity, private val functionId: Int
) : Function1<Any?, Unit> {

    /**
     * The argument is cast without a check, so a value of the wrong type for the id throws
     * ClassCastException. The Boolean cast selects the invoke(Boolean) overload and does not
     * recurse into this method.
     */
    override fun invoke(p1: Any?) {
        when (functionId) {
            0 -> {
                launchFileChooser(p1 as ValueCallback<Array<Uri?>>)
            }

            1 -> {
                launchFileChooser(p1 as ValueCallback<Array<Uri?>>)
            }

            2 -> {
                invoke(p1 as Boolean)
            }

            3 -> {
                invoke(p1 as Boolean)
            }

            else -> {
                invoke(p1 as Boolean)
            }
        }
    }

    // Reports whether the page was added to offline pages, bookmarks or speed dial
    fun invoke(ads: Boolean) {
        // true means the item was newly added. false only shows an "Already added" toast and logs
        // no analytics. Success toasts use the activity itself, while failure toasts use context2.
        when (functionId) {
            2 -> {
                if (ads) {
                    val instance = context.analytics
                    instance?.logEvent("Popup - Added to Offscreen Site")
                    Toast.makeText(context, "Added in offline", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(
                        context.context2,
                        "Already added in offline",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            3 -> {
                if (ads) {
                    Toast.makeText(context, "Added to bookmark", Toast.LENGTH_SHORT).show()

                    val instance = context.analytics
                    instance?.logEvent("Popup - Add Bookmark Site")
                } else {
                    Toast.makeText(
                        context.context2,
                        "Already added in bookmark",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                if (ads) {
                    Toast.makeText(context, "Added to speed dial", Toast.LENGTH_SHORT).show()

                    val instance = context.analytics
                    instance?.logEvent("Popup - Added to Speed Dial Site")
                } else {
                    Toast.makeText(
                        context.context2,
                        "Already added in speed dial",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    // Opens a file picker; the second variant also offers taking a photo
    fun launchFileChooser(pendingSuccess: ValueCallback<Array<Uri?>>) {
        when(functionId) {
            0 -> {
                // The callback is kept on the activity before the chooser starts, where the result
                // for request 101 can reach it; the cast drops the nullability of the array
                // element type.
                context.filePathCallback = pendingSuccess as ValueCallback<Array<Uri>>
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                context.startActivityForResult(
                    Intent.createChooser(intent,
                        context.getString(R.string.title_file_chooser)),  101
                )
            }

            else -> {
                context.filePathCallback = pendingSuccess as ValueCallback<Array<Uri>>

                val intentArray= try {
                    val tempFile: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // PhotoPath receives the previous pendingUploadUrl, because it is read before
                    // being overwritten two lines below.
                    tempFile.putExtra("PhotoPath", context.pendingUploadUrl)
                    // A null from createImageFile throws NullPointerException here, which the
                    // IOException handler does not catch.
                    val photoFile = AppUtils.createImageFile()!!
                    // pendingUploadUrl becomes "file:" followed by the new image's absolute path,
                    // the same file whose Uri is passed as EXTRA_OUTPUT.
                    context.pendingUploadUrl = "file:" + photoFile.absolutePath
                    tempFile.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile))
                    arrayOf<Intent?>(tempFile)
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    arrayOfNulls<Intent>(0)
                }

                // The chooser's main intent is a generic openable-file picker, and the camera
                // intent is added as an extra initial option; when file creation failed, the empty
                // array leaves only the picker.
                val chooserIntent: Intent = Intent(Intent.ACTION_CHOOSER)
                val value = Intent(Intent.ACTION_GET_CONTENT)
                value.addCategory(Intent.CATEGORY_OPENABLE)
                value.type = "*/*"
                chooserIntent.putExtra(Intent.EXTRA_INTENT, value)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                context.startActivityForResult(
                    chooserIntent,  101
                )
            }
        }
    }
}
