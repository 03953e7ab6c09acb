package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.AddDialogBaseBinding
import app.util3.applyCardPrimaryBackground
import app.util3.applyTextContrastColor
import app.window.applyFlags
import app.viewmodel.BrowserViewModel
import app.data.BookmarkSite
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FolderEditDialog() : BottomSheetDialogFragment() {

    /** The values go in the arguments, which the fragment system keeps when it rebuilds the dialog. */
    constructor(folderName: String, folderId: Int, isEdit: Boolean) : this() {
        arguments = Bundle().apply {
            putString("folderName", folderName)
            putInt("folderId", folderId)
            putBoolean("isEdit", isEdit)
        }
    }

    val folderName: String get() = requireArguments().getString("folderName", "")
    val folderId: Int get() = requireArguments().getInt("folderId")
    val isEdit: Boolean get() = requireArguments().getBoolean("isEdit")

    /**
     * viewModels() gives a model scoped to this dialog fragment.
     */
    val viewModel: BrowserViewModel by viewModels()
    lateinit var binding: AddDialogBaseBinding

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.applyFlags(NO_FLAGS)
        binding = AddDialogBaseBinding.inflate(layoutInflater, null, false)

        binding.btnAdd.applyCardPrimaryBackground()
        binding.txtAdd.applyTextContrastColor()
        // The layout is shared with the home-screen dialog; a folder has no address.
        binding.pathInput.visibility = View.GONE

        binding.addText.text = if (isEdit) "Edit Folder" else "New Folder"
        if (isEdit) {
            binding.nameInput.setText(folderName)
            // Selects the whole existing name so that typing replaces it.
            binding.nameInput.setSelection(0, folderName.length)
            binding.txtAdd.text = "Save"
        }


        binding.cardCancel.setOnClickListener {
            dismiss()
        }

        binding.btnAdd.setOnClickListener {
            // The name is passed on unchanged, even if it is empty.
            val name = binding.nameInput.text.toString()

            // An edit keeps folderId and replaces only the name. Otherwise addFolder creates a new
            // folder from the name inside folderId.
            if (isEdit) {
                viewModel.updateFolder(BookmarkSite(id = folderId, name = name, isFolder = true))
            } else
                viewModel.addFolder(name, folderId)

            dismiss()
        }

        return binding.root
    }
}
