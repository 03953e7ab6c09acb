/*
 * Snapshots a view into the tab's thumbnail file, then writes the new path, title, url and
 * uniqueSet back to the tab's row; a null tab does nothing.
 */
package app.viewmodel

import android.view.View
import app.data.BrowseTabs
import app.util.AppUtils
import androidx.room.CoroutinesRoom as DatabaseCalls

class SaveThumbnailLambda(
        private val entity: BrowseTabs?,
        private val view: View,
        private val holder: BrowserViewModel
) {
    suspend fun execute() {
        val entity = entity
        if (entity != null) {
            try {
                // The !! turns a null snapshot result into an exception caught below, so the row
                // is then left untouched.
                val file = AppUtils.saveViewSnapshot(view.context, view, entity.tabThumb)!!
                entity.tabThumb = file.absolutePath
                DatabaseCalls.execute(holder.repository.database.database, false, JoinedSetUpdate(holder.repository.database, entity.title, entity.url, entity.tabThumb, entity.uniqueSet, entity.id))
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }
}
