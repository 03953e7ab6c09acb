package app.status

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a media Uri into a File: a file:// Uri gives its path, a primary external-storage
 * document gives its path on shared storage, any other content Uri is copied into the cache
 * folder under its display name. Returns null when the content cannot be read.
 */
object UriFileResolver {

    @JvmStatic
    fun getFile(context: Context, uri: Uri): File? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path?.let { File(it) }
        }
        if (uri.authority == "com.android.externalstorage.documents") {
            val docId = try {
                DocumentsContract.getDocumentId(uri)
            } catch (e: IllegalArgumentException) {
                DocumentsContract.getTreeDocumentId(uri)
            }
            val parts = docId.split(":", limit = 2)
            if (parts[0].equals("primary", ignoreCase = true)) {
                return File(Environment.getExternalStorageDirectory(), parts.getOrElse(1) { "" })
            }
        }
        var name: String? = null
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) name = it.getString(0)
        }
        val target = File(context.cacheDir, File(name ?: uri.lastPathSegment ?: return null).name
            .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: return null)
        // Copied again on each call (outputStream truncates), so a document never gets an older
        // copy under the same name.
        try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { src -> target.outputStream().use { src.copyTo(it) } }
        } catch (e: Exception) {
            e.printStackTrace()
            target.delete()
            return null
        }
        return target
    }
}
