package app.menu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.ProgressListBinding
import app.dispatch.CaseLambda
import app.home2.HomeViewModel
import app.ui.helper.ChoiceCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvevel.R
import com.melvevel.model.Wallpaper
import app.util.AppUtils
import com.google.common.reflect.i_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The "change wallpaper daily" sheet: lists the wallpaper categories (CaseLambda 11); a tapped
 * category (UiCallback 13) is loaded into [itemList], and when [progressDialog] closes the
 * category becomes the daily one (DialogDismissListener).
 */
class ChangeWallpaperDialog : BottomSheetDialogFragment() {
    var categoryData: List<Wallpaper> = emptyList()
    var name: String = ""
    lateinit var progressDialog: Dialog
    val itemList: MutableList<Wallpaper> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ProgressListBinding>(inflater, R.layout.dialog_daily_wallpaper, container, false)
        ViewModelProvider(requireActivity())[HomeViewModel::class.java]
            .loadWallpaperCategories(ChoiceCallback(binding, 0)) { CaseLambda(11, binding, this)(it.toMutableList()) }
        return binding.root
    }

    /**
     * Takes the chosen category's wallpapers and downloads them into Wallpaper/[name], the folder
     * the daily change picks from, then closes the loading dialog.
     */
    fun loadItems(items: MutableList<Wallpaper>) {
        items.clear()
        items.addAll(categoryData)
        val dir = AppUtils.getFilesSubdir(requireContext(), "Wallpaper" + File.separator + name)
        val base = i_2.n().getString("img_URL", "")
        CoroutineScope(Dispatchers.IO).launch {
            val client = OkHttpClient()
            for (item in items) runCatching {
                client.newCall(Request.Builder().url(base + item.image).build()).execute().use { response ->
                    if (response.isSuccessful) File(dir, item.image).outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
            }
            withContext(Dispatchers.Main) { progressDialog.dismiss() }
        }
    }
}
