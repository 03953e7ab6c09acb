/*
 * Handles clicks on the home page speed card in one of two modes, chosen only by which public
 * constructor is called. In mode 0 it logs an analytics event and either expands the info panel,
 * starting the view model's three sample loads, or collapses it through HideExpandInfoRunnable.
 * Any other mode collapses the card and opens a full-screen popup with live speeds, signal level
 * and mobile and Wi-Fi byte counts measured from TrafficStats against baselines kept in
 * SharedPreferences. Observers and bar styling set up for the popup are undone in its dismiss
 * listener, and each opening also requests a review flow.
 */
package app.home

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.TrafficStats
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import app.binding.DataInfoBinding
import app.review.api.ReviewManager
import app.binding.PageSettingsBinding
import app.common.CallbackDispatcher2
import app.util.AppUtils
import app.util3.FormatUtils
import app.util3.ThemeColorApplier
import com.melvevel.R
import ads2.AdManager

/**
 * Shared click handler of the speed card: mode 0 toggles the expanded speed info,
 * any other mode opens the data usage popup.
 */
class SpeedCardClickListener private constructor(
    private val binding: PageSettingsBinding,
    private val fragment: HomeFragment,
    private val mode: Int
) : View.OnClickListener{

    /**
     * Binding first, then fragment, gives mode 1, the popup; only the argument order tells the two
     * constructors apart.
     */
    constructor(binding: PageSettingsBinding, fragment: HomeFragment) : this(binding, fragment, 1)

    /**
     * Fragment first, then binding, gives mode 0, the expand/collapse toggle.
     */
    constructor(fragment: HomeFragment, binding: PageSettingsBinding) : this(binding, fragment, 0)

    override fun onClick(v: View?) {
        val binding = binding
        val fragment = fragment

        when (mode) {
            0 -> {
                // The event is logged only when analytics is non-null, and before any view
                // changes.
                fragment.analytics?.logEvent(
                    "Button - Speed Check",
                )


                // Toggle expand/collapse view
                val isExpanded = binding.txtSpeed.visibility == View.VISIBLE
                // A visible speed text means the panel is closed, so this branch opens it;
                // otherwise the icon rotates back and HideExpandInfoRunnable restores the closed
                // look when the rotation ends.
                if (isExpanded) {
                    binding.imgIcon.visibility = View.VISIBLE
                    binding.txtSpeed.visibility = View.GONE

                    // rotation() animates to an absolute angle rather than by a delta, so opening
                    // targets 180 and every closing path targets -180.
                    binding.imgIcon.animate().rotation(180f).setDuration(200)
                        .withEndAction { }
                        .start()

                    // Apply animation to viewExpandInfo
                    val slideDown: Animation = TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, -1.0f,
                        Animation.RELATIVE_TO_PARENT, 0f,
                        Animation.RELATIVE_TO_PARENT, 0f,
                        Animation.RELATIVE_TO_PARENT, 0f
                    )
                    // The slide starts one parent width to the left (-1.0 relative to parent) and
                    // ends at the layout position; fillAfter keeps the view at that end position
                    // once the animation finishes.
                    slideDown.duration = 200
                    slideDown.fillAfter = true
                    // The panel must be visible before startAnimation, or the slide would not be
                    // drawn.
                    binding.viewExpandInfo.visibility = View.VISIBLE
                    binding.viewExpandInfo.startAnimation(slideDown)

                    // All three samples are requested on every expand, in this order; nothing here
                    // waits for one load before starting the next.
                    fragment.speedViewModel.loadFirstSample()
                    fragment.speedViewModel.loadSecondSample()
                    fragment.speedViewModel.loadThirdSample()
                } else {
                    // Collapse animation for imgIcon
                    binding.imgIcon.animate().rotation(-180f).setDuration(200)
                        .withEndAction(HideExpandInfoRunnable(binding))
                        .start()
                }
            }
            else -> {
                // The card is collapsed before the popup opens, even when it is already closed;
                // the end action only sets fixed visibilities, so running it twice changes
                // nothing.
                binding.imgIcon.animate().rotation(-180f).setDuration(200)
                    .withEndAction(HideExpandInfoRunnable(binding))
                    .start()

                // Mode 1 needs the clicked view to reach its window; a null v throws here before
                // anything is shown.
                val anchor = v!!

                val popupWindow =
                    PopupWindow(fragment.requireContext())

                val inflater = fragment.layoutInflater
                // Inflated with no parent, so root layout params are dropped and the popup's size
                // comes only from the width and height set below.
                val popupView: View = inflater.inflate(R.layout.dialog_data_info, null,false)
                val dbinding = DataInfoBinding.bind(popupView)
                popupWindow.contentView = popupView
                // Focusable lets the popup take touches and key events; ColorDrawable(0) is fully
                // transparent, and MATCH_PARENT on both sides makes it cover the anchor's window
                // from its top-left corner.
                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(0))
                popupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
                popupWindow.height = WindowManager.LayoutParams.MATCH_PARENT


                // Use the clicked view as the anchor
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)


                // Load banner ad
                AdManager.showBanner(
                    dbinding.bannerContainer,
                    fragment.requireActivity()
                )

                // The close button, icons and upload/download texts are restyled to the current
                // theme after the popup is already on screen.
                ThemeColorApplier.applyPrimaryRoundedBackground(dbinding.btnClose)
                ThemeColorApplier.applyIconContrastTint(dbinding.imgIcon)
                ThemeColorApplier.applyTextContrastColor(dbinding.txtUpload)
                ThemeColorApplier.applyTextContrastColor(dbinding.txtDownload)
                ThemeColorApplier.applyIconContrastTint(dbinding.imgUpload)
                ThemeColorApplier.applyIconContrastTint(dbinding.imgDownload)
                ThemeColorApplier.applyIconContrastTint(dbinding.imgUp)

                // Live speed strings from speedMeter are written into the popup's txtSpeed.
                fragment.speedMeter.setListener { speed: String ->
                    dbinding.txtSpeed.text = speed
                }
                // The activity is the lifecycle owner, so this observer is removed when the popup
                // is dismissed.
                val downloadObserver = Observer { s: String ->
                    dbinding.txtDownload.text = s
                }
                fragment.speedViewModel.downloadSpeed.observe(
                    fragment.requireActivity(), downloadObserver
                )
                // Baselines live in the preferences file named after the package; a missing key
                // reads as 0, so usage is then the raw counter value.
                val sharedPreferences2 =
                    fragment.requireContext().getSharedPreferences(
                        fragment.requireContext().packageName,
                        Context.MODE_PRIVATE
                    )
                var startOfDayRxBytes2 = sharedPreferences2.getLong("startOfDayRxBytesMobile", 0)
                var startOfDayTxBytes2 = sharedPreferences2.getLong("startOfDayTxBytesMobile", 0)
                // Mobile usage is current mobile counters minus stored mobile baselines, e.g. rx
                // 4,000 minus 1,000 plus tx 1,500 minus 500 gives 4,000 bytes.
                var mobileRxBytes = TrafficStats.getMobileRxBytes() - startOfDayRxBytes2
                var mobileTxBytes = TrafficStats.getMobileTxBytes() - startOfDayTxBytes2
                var mobileDataUsage = mobileRxBytes + mobileTxBytes
                // A negative sum means the counters fell below the baselines, so all four
                // baselines are rewritten from the current counters: the Wi-Fi pair as total minus
                // mobile, the mobile pair as raw mobile counts.
                if (mobileDataUsage < 0) {
                    val rxBytes = TrafficStats.getTotalRxBytes()
                    val mobileRxBytes2 = TrafficStats.getMobileRxBytes()
                    val txBytes = TrafficStats.getTotalTxBytes()
                    val mobileTxBytes2 = TrafficStats.getMobileTxBytes()
                    // Each put is followed by its own apply(), so every value is written even
                    // though one editor is reused.
                    val editor2 = sharedPreferences2.edit()
                    editor2.putLong("startOfDayRxBytes", rxBytes - mobileRxBytes2).apply()
                    editor2.putLong("startOfDayTxBytes", txBytes - mobileTxBytes2).apply()
                    editor2.putLong("startOfDayRxBytesMobile", TrafficStats.getMobileRxBytes())
                        .apply()
                    editor2.putLong("startOfDayTxBytesMobile", TrafficStats.getMobileTxBytes())
                        .apply()
                }
                // The figure shown is the one computed before the reset, clamped, so right after a
                // reset the popup shows 0, e.g. -2,000 becomes 0.
                if (mobileDataUsage < 0) mobileDataUsage = 0
                dbinding.txtMobiledata.text = AppUtils.formatFileSize(mobileDataUsage)

                // Same file name as above, so this reads the baselines that any reset just wrote.
                val sharedPreferences =
                    fragment.requireContext().getSharedPreferences(
                        fragment.requireContext().packageName,
                        Context.MODE_PRIVATE
                    )
                var startOfDayRxBytes = sharedPreferences.getLong("startOfDayRxBytes", 0)
                var startOfDayTxBytes = sharedPreferences.getLong("startOfDayTxBytes", 0)
                // Wi-Fi here means all non-mobile traffic: total counters minus mobile counters.
                val currentRxBytes = TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes()
                val currentTxBytes =
                    TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes()
                // Example: non-mobile rx 6,000 minus baseline 2,000 plus non-mobile tx 3,000 minus
                // baseline 1,000 gives 6,000 bytes.
                var wifiDataUsage = (currentRxBytes - startOfDayRxBytes) + (currentTxBytes - startOfDayTxBytes)
                // Same reset rule as the mobile block: a negative result rewrites all four
                // baselines from the current counters.
                if (wifiDataUsage < 0) {
                    val rxBytes2 = TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes()
                    val txBytes2 = TrafficStats.getTotalTxBytes()
                    val mobileTxBytes3 = TrafficStats.getMobileTxBytes()
                    val editor3 = sharedPreferences.edit()
                    editor3.putLong("startOfDayRxBytes", rxBytes2).apply()
                    editor3.putLong("startOfDayTxBytes", txBytes2 - mobileTxBytes3).apply()
                    editor3.putLong("startOfDayRxBytesMobile", TrafficStats.getMobileRxBytes())
                        .apply()
                    editor3.putLong("startOfDayTxBytesMobile", TrafficStats.getMobileTxBytes())
                        .apply()
                }
                // Clamped after the reset check, so a negative value is shown as 0.
                if (wifiDataUsage < 0) wifiDataUsage = 0
                dbinding.txtWifi.text = AppUtils.formatFileSize(wifiDataUsage)
                val uploadObserver = Observer { s: String ->
                    dbinding.txtUpload.text = s
                }
                // Upload speed and signal level follow the same pattern as download: observed with
                // the activity as owner and removed on dismiss.
                fragment.speedViewModel.uploadSpeed.observe(
                    fragment.requireActivity(), uploadObserver
                )
                val signalObserver = Observer { s: String ->
                    dbinding.txtSignal.text = s
                }
                fragment.speedViewModel.signalLevel.observe(
                    fragment.requireActivity(), signalObserver
                )
                // The close button and clickableView both dismiss the popup, which runs the
                // dismiss listener below.
                dbinding.btnClose.setOnClickListener(
                    DismissPopupClickListener(popupWindow)
                )

                dbinding.clickableView.setOnClickListener(
                    DismissPopupClickListener(popupWindow)
                )


                val window =
                    fragment.requireActivity().window
                // While the popup is open, the status bar takes the page background colour.
                val color =
                    fragment.resources.getColor(R.color.color_background)
                window.statusBarColor = color
                val windowInsetsController = WindowInsetsControllerCompat(
                    window,
                    window.decorView
                )


                // The night bits of uiMode decide the bar icon style: in night mode isDarkMode is
                // true, so light-appearance bars are turned off.
                val currentNightMode =
                    fragment.requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                val isDarkMode = currentNightMode == Configuration.UI_MODE_NIGHT_YES
                windowInsetsController.isAppearanceLightStatusBars =
                    !isDarkMode
                windowInsetsController.isAppearanceLightNavigationBars =
                    !isDarkMode


                // Registered after showing, which still works because dismissal only comes from
                // later clicks or key events; it sets both bars to light appearance whatever the
                // night mode.
                popupWindow.setOnDismissListener {
                    fragment.speedViewModel.downloadSpeed.removeObserver(downloadObserver)
                    fragment.speedViewModel.uploadSpeed.removeObserver(uploadObserver)
                    fragment.speedViewModel.signalLevel.removeObserver(signalObserver)
                    windowInsetsController.isAppearanceLightStatusBars =
                        true
                    windowInsetsController.isAppearanceLightNavigationBars =
                        true

                }

                // Every popup opening starts a review flow request, and its completion goes to
                // CallbackDispatcher2 with the fragment, the manager and the value 3.
                val manager =
                    ReviewManager(fragment.requireContext())
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener(
                    CallbackDispatcher2(fragment, manager, 3)
                )
            }
        }
    }

}
