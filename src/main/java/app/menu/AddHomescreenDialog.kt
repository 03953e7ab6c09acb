/*
 * A bottom sheet that collects a name and a web address and passes them to addToHomescreen, then
 * closes. The caller sets title before showing it so the name field starts filled, while the
 * address field starts empty.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.binding.AddDialogBaseBinding
import app.util3.applyCardPrimaryBackground
import app.util3.applyTextContrastColor
import app.window.applyFlags
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddHomescreenDialog : BottomSheetDialogFragment() {
    var title: String = ""
    var url: String = ""
    lateinit var binding: AddDialogBaseBinding
    var webView: WebView? = null

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here, because a dialog fragment builds it before inflating the
        // view, so the window receives flags value 0.
        dialog?.window?.applyFlags(NO_FLAGS)
        binding = AddDialogBaseBinding.inflate(layoutInflater, null, false)

        binding.btnAdd.applyCardPrimaryBackground()
        binding.txtAdd.applyTextContrastColor()

        binding.nameInput.setText(title)

        binding.cardCancel.setOnClickListener {
            dismiss()
        }

        binding.btnAdd.setOnClickListener {
            val name = binding.nameInput.text.toString()
            var path = binding.pathInput.text.toString()
            // The typed address is normalized first, so the shortcut target and the base address
            // derived from it both use the corrected form.
            path = UrlUtils.correctWebUrl(path)

            addToHomescreen(this, path, name, UrlUtils.extractBaseUrlFromFullUrl(path)!!)
            dismiss()
        }

        return binding.root
    }
}
