package com.melvevel.ui.bookmarks.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LiveData
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import app.viewmodel.BrowserViewModel
import app.binding.BookmarkBinding
import app.binding.PopupBookmarkOptionsBinding
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.FolderEditDialog
import app.ui.callbacks.BookmarkBindingInflater
import app.ui.callbacks.BookmarkListLambda
import app.ui.callbacks.BookmarkMenuListener
import app.ui.callbacks.BookmarkPopupMenuListener
import app.ui.callbacks.MenuActionLambda
import app.ui.callbacks.SelectionToolbarListener
import app.util.AppUtils
import theme.ThemeUpdateRequest
import app.history.MultiSelectHistoryAdapter

/**
 * Shows the bookmarks of one folder, with search and multi-selection through a popup menu.
 */
class BookmarkActivity : BaseActivity<BookmarkBinding>(BookmarkBindingInflater) {


    val viewModel by viewModels<BrowserViewModel>()

    val folderId by lazy {
        // When no "folder_id" extra is given, this falls back to folder 0.
        intent.getIntExtra("folder_id", DEFAULT_FOLDER_ID)
    }
    val folderTitle: String? by lazy {
        intent.getStringExtra("folder_title")
    }
    var bookmarkAdapter: MultiSelectHistoryAdapter? = null
    /** The bookmark list observed now; a new sort order replaces it. */
    var listData: LiveData<*>? = null

    companion object {
        const val DEFAULT_FOLDER_ID = 0
    }

    override fun handleEvent(event: ThemeUpdateRequest) {

    }
    override fun initView() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        if(!folderTitle.isNullOrEmpty()){
            binding.txtTitle.text=folderTitle
        }
        // More opens new/select; in selection mode the counter opens select-all/unselect.
        binding.btnMore.setOnClickListener(BookmarkMenuListener(this, 1))
        binding.txtSelection.setOnClickListener(BookmarkMenuListener(this, 2))
        binding.btnShort.setOnClickListener(BookmarkMenuListener(this, 3))
        binding.btnCancel.setOnClickListener(SelectionToolbarListener(binding, this, 0))
        binding.btnClose.setOnClickListener(SelectionToolbarListener(binding, this, 1))
        binding.btnDelete.setOnClickListener(SelectionToolbarListener(this, binding))
        binding.btnSearch.setOnClickListener {
            AppUtils.animateViewOut({
                AppUtils.animateViewIn(binding.viewSearch)
                AppUtils.setKeyboardVisible(binding.etSearch, false)
            }, binding.viewToolbar)
        }
        binding.btnAdd.setOnClickListener {
            showBookmarkBottomSheet(this,false){
                startActivity(Intent(this, EditBookmarkActivity::class.java))
            }
        }
        // etSearch: filter on text change
        binding.etSearch.addTextChangedListener { text ->
            val query = text?.toString()?.trim() ?: ""
            // The adapter filters the loaded list of this folder.
            bookmarkAdapter?.filter(query)
        }
        // The click handlers above use !! on this adapter. They only run after initView returns,
        // by which time the adapter is assigned.
        bookmarkAdapter = MultiSelectHistoryAdapter(
            binding.txtSelection,
            viewModel,
            BookmarkListLambda(this, 0),
            MenuActionLambda(this, 0)
        )
        binding.rvList.run {
            layoutManager = LinearLayoutManager(this@BookmarkActivity)
            adapter = bookmarkAdapter
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    this@BookmarkActivity,
                    R.anim.layout_animation_fall_down
                )
        }
        // BookmarkListLambda(1) shows the empty view and hands the list to the adapter.
        viewModel.getBookmarks(folderId).also { listData = it }.observe(this) { items ->
            BookmarkListLambda(this, 1).invoke(items)
        }

    }

    /**
     * Asks whether to add a bookmark or a folder here. A bookmark runs onBookmark; a folder opens
     * the folder dialog for this folder (isEdit tells whether a folder is renamed).
     */
    fun showBookmarkBottomSheet(activity: BookmarkActivity, isEdit: Boolean, onBookmark: () -> Unit) {
        AlertDialog.Builder(activity)
            .setItems(arrayOf("Bookmark", "Folder")) { _, which ->
                if (which == 0) onBookmark()
                else FolderEditDialog("", folderId, isEdit).show(supportFragmentManager, "Add Bookmark folder")
            }
            .show()
    }


    /**
     * When showSelect is true, this shows select-all and unselect and hides new and select.
     */
    @SuppressLint("InflateParams")
    fun showOptionsPopup(anchorView: View, showSelect: Boolean) {
        val popup = PopupWindow(context)

        // Inflate the layout and bind views
        val binding = PopupBookmarkOptionsBinding.inflate(LayoutInflater.from(context), null, false)

        // Clicks
        binding.btnNew.setOnClickListener {
            popup.dismiss()
            showBookmarkBottomSheet(this,false){
                startActivity(Intent(this, EditBookmarkActivity::class.java))

            }
        }

        // Select turns on selection mode and swaps the toolbar for the selection bar.
        binding.btnSelect.setOnClickListener(BookmarkPopupMenuListener(popup, this, 3))

        binding.btnAllselect.setOnClickListener {
            popup.dismiss()
            bookmarkAdapter?.selectAll(true)
        }

        binding.btnUnselect.setOnClickListener {
            popup.dismiss()
            bookmarkAdapter?.selectAll(false)
        }

        // Visibility based on showSelect
        binding.btnNew.visibility = if (showSelect) View.GONE else View.VISIBLE
        binding.btnSelect.visibility = if (showSelect) View.GONE else View.VISIBLE
        binding.btnAllselect.visibility = if (showSelect) View.VISIBLE else View.GONE
        binding.btnUnselect.visibility = if (showSelect) View.VISIBLE else View.GONE


        // Show as drop-down
        popup.apply {
            // Focusable means outside taps and Back dismiss the popup. The transparent background
            // drawable lets outside touches be detected.
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isClippingEnabled = true
            isTouchable = true
            contentView = binding.root
            elevation = 0f
        }

        // An offset of (0, 0) places the popup directly under the anchor.
        popup.showAsDropDown(anchorView, 0, 0)
    }





}
