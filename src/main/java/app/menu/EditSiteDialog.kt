/*
 * A bottom sheet that edits a title and address pair and reports them through onConfirm. Callers
 * run setEditValues before the sheet is shown, and the mode picks the heading, the button label
 * and whether the address can be changed. The sheet opens fully expanded and shows an ad banner in
 * its banner container.
 */
package app.menu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.InputDialogBinding
import app.util3.applyCardPrimaryBackground
import app.util3.applyTextContrastColor
import app.window.applyFlags
import ads2.AdManager
import com.melvevel.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditSiteDialog : BottomSheetDialogFragment() {
    private var title: String = ""
    private var url: String = ""
    /**
     * Receives the title and then the address as typed; while it is null, Save only closes the
     * sheet.
     */
    var onConfirm: ((String, String) -> Unit)? = null
    private var editType = DialogMode.EDIT_SPEEDDIAL
    lateinit var binding: InputDialogBinding
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Must run before onCreateView, which reads these fields once to fill the inputs; later calls
     * do not change a sheet that is already shown.
     */
    fun setEditValues(title: String, url: String, editType: DialogMode) {
        this.title = title
        this.url = url
        this.editType = editType
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Initialize BottomSheetDialog
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Set initial behavior state to expanded
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        dialog?.window?.applyFlags(NO_FLAGS)

        binding = InputDialogBinding.inflate(layoutInflater, null, false)


       AdManager.showBanner(binding.bannerContainer, requireActivity())

        // Each branch returns the heading text. ADD also relabels the save button, and offline
        // pages lock the address field so only the title can change.
        binding.confirmText.text = when (editType) {
            DialogMode.ADD_SPEEDDIAL -> {
                binding.txtSave.text = getString(R.string.add)
                "Add to Speed Dial"
            }

            DialogMode.EDIT_SPEEDDIAL -> {
                "Edit Speed Dial"
            }

            DialogMode.EDIT_OFFLINE_PAGE -> {
                binding.bodyInput.isEnabled = false
                "Edit Offline page"
            }
        }

        binding.titleInput.setText(title)
        binding.bodyInput.setText(url)

        binding.btnSave.applyCardPrimaryBackground()
        binding.txtSave.applyTextContrastColor()


        binding.btnSave.setOnClickListener {
            onConfirm?.invoke(binding.titleInput.text.toString(), binding.bodyInput.text.toString())
            dismiss()
        }

        // Tapping cardBody closes the sheet without calling onConfirm.
        binding.cardBody.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
