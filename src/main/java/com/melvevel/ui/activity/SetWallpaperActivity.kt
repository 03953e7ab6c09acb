/*
 * Shows one wallpaper in a card, loaded by Glide either from a local path or from the stored
 * "img_URL" prefix plus the file name, and wires the back, card and add buttons to listener
 * classes. The file name, color and local flag come from the starting intent through handleIntent,
 * which three lazy properties read. saveWallpaper copies a stream into a freshly emptied
 * "Wallpaper" subdirectory, which deleteDirectory clears recursively. WallpaperLoadCoroutine runs
 * on the IO dispatcher alongside the Glide load.
 */
package com.melvevel.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ItemCardBinding
import app.ui.handlers.ClickListener
import app.ui.handlers.SetWallpaperBindingInflater
import app.ui.handlers.SetWallpaperClickListener
import app.ui.handlers.WallpaperLoadCoroutine
import app.util.AppUtils
import app.util3.applyCardPrimaryBackground
import app.util3.applyTextContrastColor
import app.viewmodel.BrowserViewModel
import com.bumptech.glide.Glide
import com.melvevel.R
import com.google.common.reflect.i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import theme.ThemeUpdateRequest

class SetWallpaperActivity : BaseActivity<ItemCardBinding>(SetWallpaperBindingInflater) {

    companion object {
        /**
         * Deletes depth-first, removing children before their parent, and stops with false at the
         * first failure. A plain file, or a directory whose list() returns null, is deleted
         * directly.
         */
        @JvmStatic
        fun deleteDirectory(file: File): Boolean {
            if (file.isDirectory) {
                val children = file.list()
                if (children != null) {
                    for (child in children) {
                        if (!deleteDirectory(File(file, child))) {
                            return false
                        }
                    }
                }
            }
            return file.delete()
        }
    }
    val viewModel: BrowserViewModel by viewModels()
    /**
     * Each of the three lazy values calls handleIntent on its first use, so the intent is read
     * again for each one.
     */
    private val fileName: String by lazy {
        handleIntent().first
    }

    val wallpaperDirectory by lazy {
        handleIntent().second
    }

    /**
     * Decides in initView whether wallpaperPath is loaded as it is or joined to the "img_URL"
     * prefix.
     */
    val useLocalImage by lazy {
        handleIntent().third
    }
    var isSetting = false

    fun saveWallpaper(stream: InputStream, name: String) {
        // Each save deletes the whole directory first, so the directory holds only the file just
        // written.
        val dir = AppUtils.getFilesSubdir(context, "Wallpaper")

        deleteDirectory(dir)
        // Needed because deleteDirectory removes the directory itself, not just its contents.
        dir.mkdirs()
        val file = File(dir, name)
        var fos: FileOutputStream? = null
        // Copies in 4096-byte chunks until read returns -1. An IOException is logged and the partial
        // file deleted. Both streams, including the caller's, are closed in finally.
        try {
            fos = FileOutputStream(file)
            val buffer = ByteArray(4096)
            var len: Int
            // For example, a 10,000-byte stream is written as 4096, 4096 and then 1808 bytes.
            while (stream.read(buffer).also { len = it } != -1) {
                fos?.write(buffer, 0, len)
            }
            fos?.flush()


            // image stored
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
        } finally {
            fos?.close()
            stream.close()
        }
    }

    override fun handleEvent(event: ThemeUpdateRequest) {
        when (event.updateTheme) {
            "theme_update" -> {
                binding.cardView.applyCardPrimaryBackground()
                binding.labelText.applyTextContrastColor()
            }
        }
    }

    override fun initView() {

        binding.cardView.applyCardPrimaryBackground()
        binding.labelText.applyTextContrastColor()

        binding.backButton.setOnClickListener(SetWallpaperClickListener(this, 0))
        // Passes the coroutine scope to WallpaperLoadCoroutine. lifecycleScope cancels this work
        // when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { WallpaperLoadCoroutine(this@SetWallpaperActivity, binding)(this) }
        // Remote images join the stored "img_URL" prefix and the file name. A light grey
        // placeholder shows until the load finishes.
        Glide.with(context)
            .load(
                if (useLocalImage) wallpaperPath
                else i_2.n().getString("img_URL", "") + wallpaperPath
            )
            .placeholder(R.color.color_light_grey)
            .into(binding.avatarImage)


        // Set applies the wallpaper; the heart toggles the favorite and isSetting.
        binding.cardView.setOnClickListener(SetWallpaperClickListener(this, 1))

        // ClickListener with index 2 receives the binding as well as the activity.
        binding.addButton.setOnClickListener(ClickListener(2, this, binding))
    }

    /**
     * Reads the extras startSetWallpaper puts: file name, theme color and whether the file is
     * local. Absent extras give "", "" and false.
     */
    private fun handleIntent(): Triple<String, String, Boolean> = with(intent) {
        Triple(getStringExtra("fileName") ?: "", getStringExtra("color") ?: "", getBooleanExtra("fromFile", false))
    }

    /**
     * Same value as fileName; it is used as the local path or as the remote suffix.
     */
    val wallpaperPath get() = fileName
}
