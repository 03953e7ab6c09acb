/*
 * Handles the search screen's buttons, with index choosing the action: 0 opens a search-engine
 * popup, 1 starts a QR scan, 2 starts speech recognition, 3 opens suggestion customization, and
 * any other index clears recent searches. Each branch first logs a named analytics event, which is
 * skipped when analytics is null.
 */
package app.ui.handlers

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.binding.RecyclerBaseBinding
import app.home.LoadingLogLambda
import app.home2.HomeViewModel
import app.viewmodel.BrowserViewModel
import com.melvevel.R
import com.melvevel.ui.activity.CustomizeSuggestActivity
import com.melvevel.ui.activity.SearchActivity
import io.github.g00fy2.quickie.config.ScannerConfig
import java.util.Locale

class SearchClickListener(
    private val activity: SearchActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.analytics?.handleEvent("Button - Search Engine")
                val configPopup: RecyclerBaseBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity.context2),
                    R.layout.popup_search_engine,
                    null,
                    false
                )
                val popupWinHeight = PopupWindow(activity.context2)
                val viewModel = activity.searchViewModel
                // The popup's content is filled through LiveListLambda, which receives the
                // inflated binding and this popup window, while LoadingLogLambda is passed as the
                // other callback.
                viewModel.loadTrendingSearches(LoadingLogLambda, LiveListLambda(configPopup, popupWinHeight, 0))
                popupWinHeight.isFocusable = true
                popupWinHeight.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWinHeight.isClippingEnabled = true
                popupWinHeight.isTouchable = true
                popupWinHeight.contentView = configPopup.root
                popupWinHeight.elevation = 0.0f
                // The popup drops down from the clicked view itself, with no offset.
                popupWinHeight.showAsDropDown(v, 0, 0)
            }
            1 -> {
                activity.analytics?.handleEvent("Button - Scan QR")
                // Builds a default scanner configuration and hands it to the activity's result
                // launcher, which returns the scan result through the callback registered for it.
                val scanner = ScannerConfig.Companion.build(ScannerConfigurer.DEFAULT)
                activity.scanLauncher.launch(scanner)
            }
            2 -> {
                activity.analytics?.handleEvent("Button - Listen Via Microphone")
                // Requests free-form speech recognition in the device's default language tag, with
                // a prompt shown to the user.
                val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    .putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to text")
                // Launching is wrapped so that a device with no speech recognizer shows a toast
                // instead of crashing; any exception is caught here, not only a missing activity.
                try {
                    activity.pickImageLauncher.launch(i)
                } catch (e: Exception) {
                    Toast.makeText(activity, "Activity not found!", Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                activity.analytics?.handleEvent("Button - Customize Suggestions")
                val intent = Intent(activity, CustomizeSuggestActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
                // CustomizeSuggestActivity in the task and brings it forward, instead of stacking
                // a second copy.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
            }
            else -> {
                activity.analytics?.handleEvent("Button - Clear Recent")
                activity.mainViewModel.clearRecentSearches()
            }
        }
    }
}
