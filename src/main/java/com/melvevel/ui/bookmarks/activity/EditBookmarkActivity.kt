/*
 * Adds a bookmark or edits one handed over through pendingBookmark. When editing, initView fills
 * both fields and fetches the current folder's name to show. bookmarkId tracks the target folder:
 * 0 for a new bookmark, the edited bookmark's parentId, or the folder returned by the
 * BookmakrFolderActivity picker. Saving needs both fields filled, then updates or inserts through
 * BrowserViewModel and finishes.
 */
package com.melvevel.ui.bookmarks.activity

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import app.viewmodel.BrowserViewModel
import app.data.BookmarkSite
import app.binding.ActivityEditBookmarkBinding
import theme.ThemeUpdateRequest
import app.util3.applyCardPrimaryStroke
import app.util3.applyTextContrastColor

class EditBookmarkActivity : BaseActivity<ActivityEditBookmarkBinding>(ActivityEditBookmarkBinding::inflate) {


    val viewModel by viewModels<BrowserViewModel>()
    /**
     * Holds the parent folder id used on save, not the bookmark's own id.
     */
    var bookmarkId = 0

    companion object {
        /**
         * Callers set this before starting the activity. It is read once in initView and cleared
         * there, so a later new bookmark starts empty.
         */
        var pendingBookmark: BookmarkSite? = null
    }

    override fun handleEvent(event: ThemeUpdateRequest) {

    }

    override fun initView() {
        // Read and clear in one step, so the value belongs to this screen only.
        val editing = pendingBookmark
        pendingBookmark = null

        binding.btnSave.applyCardPrimaryStroke()
        binding.txtAdd.applyTextContrastColor()



        binding.backButton.setOnClickListener { finish() }

        binding.cardPrimary.setOnClickListener {
            // fieldValueInput holds the name and fieldNameInput the url, as both save branches use
            // them.
            if (binding.fieldValueInput.text.isNullOrEmpty() || binding.fieldNameInput.text.isNullOrEmpty()) {
                showToast(getString(R.string.please_fill_all_required_fields))
                return@setOnClickListener
            } else if (editing != null) {
                // An edit keeps the bookmark's id and takes the new name, address and folder.
                viewModel.updateBookmark(editing.copy(name = binding.fieldValueInput.text.toString(), url = binding.fieldNameInput.text.toString(), parentId = bookmarkId))
            } else {
                // Inserted with an empty completion callback; finish below does not wait for it.
                viewModel.insertBookmark(
                    BookmarkSite(
                        name = binding.fieldValueInput.text.toString(),
                        url = binding.fieldNameInput.text.toString(),
                        parentId = bookmarkId,
                        isFolder = false,

                    )
                ) {}
            }
            // The activity finishes on both save branches; after the missing-fields toast it
            // stays open.
            finish()
        }
        // Runs before any click can happen, so a save without a folder pick keeps the original
        // folder.
        editing?.let { book ->
            bookmarkId = book.parentId

            binding.fieldValueInput.setText(book.name)
            binding.fieldNameInput.setText(book.url)

            // The name arrives on a background thread
            viewModel.getSiteNameByFolderId(book.parentId) { title ->
                binding.root.post {
                        // All three views show the same folder name.
                        binding.cardChildRowTitle.text = title
                        binding.cardChildTitle.text = title
                        binding.phoneValueText.text = title
                }

            }
        }
        binding.clearButton.setOnClickListener {
            binding.fieldValueInput.text.clear()
            binding.fieldNameInput.text.clear()
        }
        val pickDirectory =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

                // A result without data or without "folder_id" gives -1 and leaves the folder
                // unchanged. Example: folder_id 5 with title "Work" sets bookmarkId to 5 and shows
                // "Work".
                val folderId = it.data?.getIntExtra("folder_id", -1) ?: -1
                val folderTitle = it.data?.getStringExtra("folder_title") ?: ""
                if (folderId != -1) {
                    bookmarkId = folderId
                    binding.cardChildRowTitle.text = folderTitle
                }
            }

        // Both the form row and btnSave open the folder picker; saving is done by cardPrimary.
        binding.formLayout.setOnClickListener {
            val intent = Intent(this, BookmakrFolderActivity::class.java)
            pickDirectory.launch(intent)
        }
        binding.btnSave.setOnClickListener {
            val intent = Intent(this, BookmakrFolderActivity::class.java)
            pickDirectory.launch(intent)
        }
    }
}
