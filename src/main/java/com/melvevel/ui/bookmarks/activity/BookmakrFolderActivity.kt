package com.melvevel.ui.bookmarks.activity

import android.content.Intent
import androidx.activity.viewModels
import com.melvevel.ui.activity.BaseActivity
import app.viewmodel.BrowserViewModel
import app.binding.FolderBinding
import theme.ThemeUpdateRequest
import app.util3.applyCardPrimaryStroke
import app.util3.applyTextContrastColor
import app.history.BookmarkAdapter
import app.ui.callbacks.FolderActionListener

/**
 * Shows all bookmark folders. The add action opens the bookmark editor with folder 0 titled
 * "Bookmarks"; Select returns the folder picked in the list.
 */
class BookmakrFolderActivity :
    BaseActivity<FolderBinding>(FolderBinding::inflate) {

    companion object {
        const val DEFAULT_FOLDER_ID = 0
    }

    private val viewModel by viewModels<BrowserViewModel>()
    /** The id of the folder picked in the list, -1 while none is. */
    val parentFolderId get() = folderAdapter?.run { items.getOrNull(selectedPosition)?.id } ?: -1
    override fun handleEvent(event: ThemeUpdateRequest) {
      // Theme events are ignored here, as on the other bookmark screens.
    }
    var folderAdapter: BookmarkAdapter? = null

    override fun initView() {
        binding.btnSelect.applyCardPrimaryStroke()
        binding.txtAdd.applyTextContrastColor()
       binding.cardTop.setOnClickListener {
           finish()
       }
        binding.btnClose.setOnClickListener {
            finish()
        }
        // The adapter is attached before observing, so the first folder list has somewhere to go.
        folderAdapter = BookmarkAdapter(viewModel).also {
            binding.recyclerView.adapter = it
        }


        // Folders only, newest first
        viewModel.getAllFolders().observe(this) { folders ->
            folderAdapter?.submitList(folders)
        }
        binding.cardBottom.setOnClickListener {
            val intent = Intent(this, EditBookmarkActivity::class.java)
            // Folder 0 is the default root folder; it matches DEFAULT_FOLDER_ID in
            // BookmarkActivity.
            intent.putExtra("folder_id", DEFAULT_FOLDER_ID)
            intent.putExtra("folder_title", "Bookmarks")
            startActivity(intent)
        }
        binding.btnSelect.setOnClickListener(FolderActionListener(this, 3))
    }
}
