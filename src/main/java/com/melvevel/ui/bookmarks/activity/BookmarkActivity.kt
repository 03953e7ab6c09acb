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
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import app.viewmodel.BrowserViewModel
import app.binding.BookmarkBinding
import app.binding.PopupBookmarkOptionsBinding
import theme.ThemeUpdateRequest
import app.history.MultiSelectHistoryAdapter

/**
 * Shows the bookmarks of one folder, with search and multi-selection through a popup menu.
 */
class BookmarkActivity : BaseActivity<BookmarkBinding>(BookmarkBinding::inflate) {


    val viewModel by viewModels<BrowserViewModel>()

    val folderId by lazy {
        // When no "folder_id" extra is given, this falls back to folder 0.
        intent.getIntExtra("folder_id", DEFAULT_FOLDER_ID)
    }
    val folderTitle: String? by lazy {
        intent.getStringExtra("folder_title")
    }
    var bookmarkAdapter: MultiSelectHistoryAdapter? = null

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
            binding.txtSubtitle.text=folderTitle
        }
        binding.btnForward.setOnClickListener {
            // The first tap turns on selection mode. Either way the popup opens with the
            // select-all and unselect options.
            if (bookmarkAdapter!!.isSelectionMode()) {
                showOptionsPopup(it, true)
                return@setOnClickListener
            }
            bookmarkAdapter!!.setEnableSelectionMode(true)
            showOptionsPopup(it,true)
        }

        binding.btnScan.setOnClickListener {
            if (bookmarkAdapter!!.isSelectionMode()) {
                showOptionsPopup(it, true)
                return@setOnClickListener
            }
            bookmarkAdapter!!.setEnableSelectionMode(true)
            showOptionsPopup(it,true)
        }
        binding.btnVoice.setOnClickListener {
            binding.btnSave.visibility=View.GONE
        }
        binding.btnRefresh.setOnClickListener {
            binding.btnSave.visibility=View.GONE
            showSnackbar(it,"Folder is empty")  }
        binding.imgLogo.setOnClickListener {
            if (bookmarkAdapter!!.isSelectionMode()) {
                showOptionsPopup(it, true)
                return@setOnClickListener
            }
            bookmarkAdapter!!.setEnableSelectionMode(true)
            showOptionsPopup(it,true)
        }
        // etSearch: filter on text change
        binding.etSearch.addTextChangedListener { text ->
            val query = text?.toString()?.trim() ?: ""
            // Every text change observes a fresh search result and submits it to the same adapter.
            viewModel.search(query).observe(this) { items ->
                bookmarkAdapter?.submitList(items)
            }
        }
        // The click handlers above use !! on this adapter. They only run after initView returns,
        // by which time the adapter is assigned.
        bookmarkAdapter = MultiSelectHistoryAdapter(
            binding.txtSelection,
            viewModel,
            { size, action ->

            },
            { target, allowApply ->

            }
        )
        binding.recyclerView.run {
            adapter = bookmarkAdapter
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    this@BookmarkActivity,
                    R.anim.layout_animation_fall_down
                )
        }
        // updateTagTitle runs after submitList so the title reflects the new items.
        viewModel.refresh(folderId).observe(this) { items ->
            bookmarkAdapter?.submitList(items)
            bookmarkAdapter?.updateTagTitle()

        }

        binding.layoutA.setOnClickListener {
            // In selection mode, a tap clears the selection and hides the bar. Otherwise it opens
            // the bottom sheet.
            if(bookmarkAdapter!!.isSelectionMode()){
                viewModel.updateSelectionAtIndices(emptySet(), false)
                binding.layoutA.visibility = View.GONE
            }else{
                showBookmarkBottomSheet(this,false){
                    viewModel.updateSelectionAtIndices(emptySet(), false)
                    binding.layoutA.visibility = View.GONE
                    startActivity(Intent(this@BookmarkActivity, EditBookmarkActivity::class.java))

                }
                binding.layoutA.visibility = View.GONE
            }
        }
        binding.btnClear.setOnClickListener {
            viewModel.updateSelectionAtIndices(emptySet(), false)
            binding.layoutA.visibility = View.GONE

        }

    }


    /**
     * When showSelect is true, this shows select-all and unselect and hides new and select. Every
     * caller passes true.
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

        binding.btnSelect.setOnClickListener {
            popup.dismiss()
            bookmarkAdapter?.allChooseable = true
        }

        binding.btnAllselect.setOnClickListener {
            popup.dismiss()
            bookmarkAdapter?.selectAll()
        }

        binding.btnUnselect.setOnClickListener {
            popup.dismiss()
            bookmarkAdapter?.unSelectAll()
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
