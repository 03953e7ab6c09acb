package com.melvevel.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ItemCardBinding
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

class SetWallpaperActivity : BaseActivity<ItemCardBinding>(ItemCardBinding::inflate) {

    companion object {
        /**
         * Deletes depth-first and stops at the first failure, returning false and leaving the rest
         * in place. A null listing is treated as empty.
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
     * Each lazy property calls handleIntent separately, so the extra may be read up to three
     * times. Each value is fixed on first access.
     */
    private val fileName: String by lazy {
        handleIntent().first
    }

    val wallpaperDirectory by lazy {
        handleIntent().second
    }

    val useLocalImage by lazy {
        handleIntent().third
    }
    var isSetting = false

    fun saveWallpaper(stream: InputStream, name: String) {
        val dir = AppUtils.getFilesSubdir(context, "Wallpaper")

        // The whole Wallpaper folder is wiped first, so only the newly written file remains. The
        // delete result is not checked; mkdirs recreates the folder.
        deleteDirectory(dir)
        dir.mkdirs()
        val file = File(dir, name)
        var fos: FileOutputStream? = null
        // Copies in 4096-byte chunks until read returns -1. An IOException is only logged and can
        // leave a partial file. Both streams, including the caller's, are closed in finally.
        try {
            fos = FileOutputStream(file)
            val buffer = ByteArray(4096)
            var len: Int
            while (stream.read(buffer).also { len = it } != -1) {
                fos?.write(buffer, 0, len)
            }
            fos?.flush()


            // image stored
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fos?.close()
            stream.close()
        }
    }

    override fun handleEvent(event: ThemeUpdateRequest) {
        when (event.updateTheme) {
            "theme_update" -> {
                binding.btnSet.applyCardPrimaryBackground()
                binding.txtSet.applyTextContrastColor()
            }
        }
    }

    override fun initView() {

        binding.btnSet.applyCardPrimaryBackground()
        binding.txtSet.applyTextContrastColor()

        binding.backButton.setOnClickListener { getBackPress() }
        lifecycleScope.launch(Dispatchers.IO) { loadWallpaperForHomePage(binding) }
        Glide.with(context)
            .load(
                if (useLocalImage) wallpaperPath
                else i_2.n().getString("img_URL", "") + wallpaperPath
            )
            .placeholder(R.color.color_light_grey)
            .into(binding.avatarImage)


        binding.btnSet.setOnClickListener {
            // Ignores repeated taps while a set is in progress. Both the success and error
            // callbacks clear the flag.
            if (isSetting) return@setOnClickListener
            isSetting = true
            showProgressDialog()
            viewModel.handleOutsideImage(this, this, this@SetWallpaperActivity, wallpaperDirectory, fileName, reloadRequired = {
                hideProgressDialog()
                isSetting = false
                setResult(RESULT_OK, Intent().apply {
                    putExtra(EXPORT_IMAGES, REPO_WALLPAPER)
                })
                updateNow()
            }, error = {
                hideProgressDialog()
                isSetting = false
            })
        }

        binding.addButton.setOnClickListener { startImagePicker(REPO_WALLPAPER) }
    }

    /**
     * Falls back to ("", "", false) when the extra is absent. From API 33 the typed
     * getParcelableExtra overload is used; older versions use the generic one.
     */
    private fun handleIntent(): Triple<String, String, Boolean> = with(intent) {
        val param1 = if (sdk33()) {
            getParcelableExtra(keyBundle, WallpaperLoad::class.java)
        } else {
            getParcelableExtra<WallpaperLoad>(keyBundle)
        } ?: return@with Triple("", "", false)
        
            return Triple(param1.fileName, param1.wallpaperDirectory, param1.isWallpaperLocal)
    }

    val wallpaperPath get() = fileName
}
