/*
 * Lists the images kept in the app's Album folder and copies newly chosen images into it. initView
 * wires the header and root clicks to AlbumClickListener, then calls loadAlbum. loadAlbum rebuilds
 * the list from the folder's files and sets a fresh WallpaperAdapter2 each time. When a result
 * comes back under request code 11 with RESULT_OK, each returned URI is streamed into a new file,
 * and the list is reloaded after all copies. A wallpaper_update event only refreshes the current
 * adapter's rows.
 */
package com.melvevel.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import app.adapter.WallpaperAdapter2
import app.binding.ToolbarBindingBase
import app.ui.handlers.AlbumClickListener
import app.ui.helper.UiCallback
import app.util.AppUtils
import com.melvevel.R
import com.melvevel.model.Wallpaper
import java.io.File
import java.io.FileOutputStream
import theme.ThemeUpdateRequest

class AlbumActivity : BaseActivity<ToolbarBindingBase>(ToolbarBindingBase::inflate) {
    companion object {
        const val DEFAULT_INT = 0
    }

    override fun handleEvent(event: ThemeUpdateRequest) {
        if (event.updateTheme == "theme_update") {
        }
        if (event.updateWallpaper == "wallpaper_update"){
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Null until loadAlbum runs; each reload replaces it, and wallpaper events refresh whichever
     * adapter is current.
     */
    private var adapter: WallpaperAdapter2? = null

    override fun initView() {

        val binding = binding
        (binding.headerBinding.firstView as ImageButton).setOnClickListener(AlbumClickListener(this, DEFAULT_INT))
        (binding.headerBinding.secondView as TextView).setText(getString(R.string.album))
        binding.rootLayout.setOnClickListener(AlbumClickListener(this, 1))
        loadAlbum()
    }

    private fun loadAlbum() {
        val dir = AppUtils.getFilesSubdir(this, "Album")
        val albums = ArrayList<Wallpaper>()
        if (dir.exists() && dir.isDirectory) {
            // Each entry in the folder becomes one item holding its absolute path, in listFiles
            // order, which File does not define. An unreadable folder gives null and so an empty
            // list.
            dir.listFiles()?.forEach {
                albums.add(Wallpaper(image = it.absolutePath))
            }
        }
        // With no files the empty-state view shows a message and a heart icon, yet an adapter with
        // the empty list is still set below.
        binding.emptyContainer.isVisible = albums.isEmpty()
        if (albums.isEmpty()){
            binding.titleText.setText("No album found!")
            binding.imageView.setImageResource(R.drawable.ic_heart)
        }

        adapter = WallpaperAdapter2(albums, UiCallback(this, 6))
        binding.setFeedItems(adapter)
    }

    @Deprecated("Deprecated in Java",
        ReplaceWith("super.onActivityResult(requestCode, resultCode, data)", "androidx.appcompat.app.AppCompatActivity")
    )
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (11 == requestCode && resultCode == Activity.RESULT_OK) {

            val uris = mutableListOf<Uri>()

            // clipData is checked first, and the single data URI is used only when it is absent.
            // With neither, nothing is copied, though the album still reloads.
            val clipData = data?.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    uris.add(clipData.getItemAt(i).uri)
                }
            } else {
                data?.data?.let { uris.add(it) }
            }

            for ((index, uri) in uris.withIndex()) {
                AppUtils.log("AlbumActivity", uri.toString())
                try {
                    val inputStream = contentResolver.openInputStream(uri)
                    val path = AppUtils.getFilesSubdir(this, "Album")
                    // Each copy is named by the current millisecond time and its position in the
                    // selection, with a .jpg ending, whatever the source format.
                    val file = File(
                        path,
                        "${System.currentTimeMillis()}_$index.jpg"
                    )
                    val out = FileOutputStream(file)
                    // Copies in 1 KB chunks until read returns -1 at the end. use closes both
                    // streams even if a read or write throws.
                    inputStream?.use { input ->
                        out.use { output ->
                            val buffer = ByteArray(1024)
                            var len: Int
                            while (input.read(buffer).also { len = it } > 0) {
                                output.write(buffer, 0, len)
                            }
                            output.flush()
                        }
                    }
                } catch (e: Exception) {
                    // A failure on one URI is printed and skipped, so the rest of the selection is
                    // still copied.
                    e.printStackTrace()
                }
            }
            // Reloading after the loop shows all new files in one pass.
            loadAlbum()
        }
    }
}
