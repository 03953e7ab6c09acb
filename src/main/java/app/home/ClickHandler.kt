/*
 * Runs the home screen button actions, with kind picking one of seven branches. Kinds 0 and 1
 * start the QR scanner and the speech recognizer through the fragment's scanLauncher and
 * pickerLauncher, and show a toast if launching throws. Kind 2 shows a popup under the tapped
 * view, filled through loadTrendingSearches. Kind 3 goes to AdsHelper.launchSearch, kind 4 opens
 * AppearanceActivity and kind 5 clears the tab view model's suggestions. Any other kind animates
 * the speed dial arrow and then opens the speed dial.
 */
package app.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import com.melvevel.ui.activity.AppearanceActivity
import com.melvevel.ui.activity.SearchActivity
import app.binding.PageSettingsBinding
import androidx.databinding.DataBindingUtil
import app.binding.RecyclerBaseBinding
import com.melvevel.R
import app.ads.AdsHelper
import app.ui.handlers.LiveListLambda
import io.github.g00fy2.quickie.config.ScannerConfig
import java.util.Locale

/**
 * Click listener for the home screen buttons; [kind] selects the button.
 */
class ClickHandler(fragment: HomeFragment, kind: Int) : View.OnClickListener {

    val fragment: HomeFragment = fragment
    val kind: Int = kind

    override fun onClick(v: View?) {
        when(kind) {
            0 ->{
                fragment.analytics?.trackEvent("Button - Scan QR")
                try {
                    // ScannerConfigLambda sets up the scanner options. Any exception thrown by
                    // launch, not only a missing activity, leads to the same toast.
                    fragment.scanLauncher.launch(ScannerConfig.build(ScannerConfigLambda))
                } catch (e: Exception) {
                    Toast.makeText(fragment.requireContext(), "Activity not found!", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                fragment.analytics?.trackEvent("Button - Listen from Microphone")
                val intent = Intent(
                    android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH
                ).apply {
                    putExtra(
                        android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // The device locale as a language tag, for example en-US, sets the recognition
                    // language.
                    putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, "Speak to text")
                }
                try {
                    fragment.pickerLauncher.launch(intent)
                } catch (e: Exception) {
                    Toast.makeText(fragment.requireContext(), "Activity not found!", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                fragment.analytics?.trackEvent("Button - Search Engine")
                // The clicked view is the popup's anchor, so this branch requires a non-null view.
                val anchor: View = v!!
                val popupWindow = PopupWindow(fragment.context)
                val layoutInflater = LayoutInflater.from(fragment.context)
                val popup =
                    DataBindingUtil.inflate<RecyclerBaseBinding>(
                        layoutInflater, R.layout.popup_search_engine, null, false
                    )
                // settingsViewModel is read through value. The popup binding and its window go to
                // LiveListLambda with kind 1.
                fragment.settingsViewModel.value.loadTrendingSearches(
                    LoadingLogLambda,
                    LiveListLambda(popup, popupWindow, 1)
                )
                popupWindow.apply {
                    isFocusable = true
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    isClippingEnabled = true
                    isTouchable = true
                    contentView = popup.root
                    elevation = 0.0f
                }
                // Zero offsets place the popup directly below the anchor's bottom-left corner.
                popupWindow.showAsDropDown(anchor, 0, 0)
            }
            3 -> {
                fragment.analytics?.trackEvent("Button - Search URL")
                AdsHelper.launchSearch(fragment.requireActivity())
            }
            4 -> {
                fragment.startActivity(Intent(fragment.requireContext(), AppearanceActivity::class.java))
            }
            5 -> {
                fragment.analytics?.trackEvent("Button - Clear Most Visited Sites")
                fragment.tabViewModel.clearSuggestions()
            }
            else -> {
                // The arrow only turns while txtSpeed is not visible, so taps made once it shows
                // do nothing. After the 200 ms rotation to -180 degrees, the end action opens the
                // speed dial. The casts require the fragment's binding to be a
                // PageSettingsBinding.
                if ((fragment.binding as PageSettingsBinding).txtSpeed.visibility != View.VISIBLE) {
                    (fragment.binding as PageSettingsBinding).imgDown.animate().rotation(-180f)
                        .setDuration(200).withEndAction { fragment.openSpeedDial() }.start()
                }
            }
        }
    }
}
