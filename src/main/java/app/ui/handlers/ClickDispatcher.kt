/*
 * Handles clicks for several unrelated screens through one View.OnClickListener, with the
 * constructor's mode choosing the branch that onClick runs. Each branch casts host, payload and
 * extra to the exact types it needs. The caller must therefore pass the combination that matches
 * its mode, or the click fails with a ClassCastException; the casts happen at click time, not at
 * construction. Branches act on state owned by the host activity, fragment or view model, and
 * several of them end by dismissing the dialog or popup they were given.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.adapter.ItemViewHolder
import app.adapter.ThemeSelectCallback
import app.binding.ClearHistoryDialogBinding
import app.binding.DialogStartupBinding
import app.binding.GridCardsBinding
import app.binding.IconItemBinding2
import app.binding.ItemBinding
import app.binding.MainSearchBinding
import app.binding.SettingsBinding3
import app.binding.BrowserOptionsBinding
import app.binding.TabsBinding
import app.binding.WebBrowserBaseBinding
import app.db.DownloadItem
import app.dialog.ColorPickerDialog
import app.download.DownloadInfo
import app.download.ui.DownloadAdapter
import app.home.OnboardingFragment
import app.menu.MenuSheet
import app.result.ActivityLauncher
import app.status.DownloadsFragment
import app.ui.helper.UiCallback
import app.util3.CommonUtils
import app.viewmodel.ClearOfflineAction
import app.viewmodel.ClearSessionAction
import app.viewmodel.OldPagesDelete
import app.viewmodel.UpdateFlagLambda
import com.melvevel.R
import com.melvevel.database.download.MyBusinessInfLocal
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.HistoryActivity
import com.melvevel.ui.activity.MainActivity
import com.melvevel.ui.activity.SearchActivity
import com.melvevel.ui.activity.TabsActivity
import com.melvevel.ui.settings.activity.BrowserSettingActivity
import com.google.common.reflect.i_2
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest

class ClickDispatcher(val host: Any, val payload: Any, val mode: Int, val extra: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Modes 0 to 8 each have their own branch; any other value, negative ones included, falls
        // to the startup and new-tab settings branch at the end.
        when (mode) {
            0 -> {
                // toggle desktop site mode for the current tab
                val act = host as BrowseActivity
                val view = payload as BrowserOptionsBinding
                val popup = extra as PopupWindow
                act.analytics?.logEvent("Popup - Desktop Site")
                // currentTab is force-unwrapped at every use, so a null tab throws here before
                // anything changes; the flag is flipped first so the persist, the WebView and the
                // icon below all read the new value.
                act.currentTab!!.isDesktopMode = !act.currentTab!!.isDesktopMode
                // Persisting runs in the view model's scope, so it can finish after onClick
                // returns and after the WebView and icon have already changed.
                act.mainViewModel.viewModelScope.launch { UpdateFlagLambda(act.mainViewModel, act.currentTab!!).execute() }
                (act.binding as WebBrowserBaseBinding).webView.setDesktopMode(act.currentTab!!.isDesktopMode)
                // The icon is shown only while desktop mode is on; a colour string that fails to
                // parse is caught and logged, so the icon still becomes VISIBLE, just without the
                // tint.
                view.iconView.visibility = if (act.currentTab!!.isDesktopMode) {
                    try {
                        (view.iconView as android.widget.ImageView).setColorFilter(Color.parseColor(i_2.n().getString("color_primary", "#8F27C9").toString()))
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The popup is dismissed only after the toggle has been applied.
                popup.dismiss()
            }
            1 -> {
                // history clear: confirm with radio-selected window
                val binding = host as ClearHistoryDialogBinding
                val context = payload as HistoryActivity
                val dialog = extra as Dialog
                // Each cutoff is a millisecond timestamp before now; for example check2 gives now
                // minus 60 × 60 × 1000 = 3,600,000 ms, and that cutoff is handed to
                // OldPagesDelete.
                val currentTime = System.currentTimeMillis()
                var cutoff = 0L
                when (binding.radioGroup.checkedRadioButtonId) {
                    R.id.check1 -> cutoff = currentTime - 15 * 60 * 1000L     // last 15 minutes
                    R.id.check2 -> cutoff = currentTime - 60 * 60 * 1000L     // last 1 hour
                    R.id.check3 -> cutoff = currentTime - 7 * 24 * 60 * 60 * 1000L // last 7 days
                    // check4 subtracts 28 × 24 × 60 × 60 = 2,419,200 in Int, then × 1000L =
                    // 2,419,200,000 ms in Long, so the product does not overflow.
                    R.id.check4 -> cutoff = currentTime - 28 * 24 * 60 * 60 * 1000L
                }

                // The cutoff stays 0 when no listed button is checked, which includes no selection
                // (-1) and any other radio id; that case takes the clearCache path instead of a
                // time-bounded delete.
                if (cutoff == 0L) {
                    context.viewModel.clearCache()
                } else {
                    context.viewModel.viewModelScope.launch { OldPagesDelete(context.viewModel, cutoff).run() }
                }
                // The dialog closes right away while the launched delete keeps running in
                // viewModelScope.
                dialog.dismiss()
            }
            2 -> {
                // show more / show less toggle for the list
                val act = host as SearchActivity
                val v = payload as MainSearchBinding
                val initialList = extra as ArrayList<String?>
                act.analytics?.logEvent("Button - More Recent")
                // isTrendingLoaded acts as the expanded flag here: true means the full list is
                // showing, so this click collapses it.
                if (act.isTrendingLoaded) {
                    // expanded: collapse to the first five items
                    v.imgMoreRecent.setImageResource(R.drawable.ic_arrow_down)
                    v.txtMoreRecent.text = act.getString(R.string.show_more)
                    // initialList must hold at least five entries, and subList passes a view over
                    // its first five, not a copy.
                    act.suggestionAdapter!!.updateItems(initialList.subList(0, 5), false)
                } else {
                    // collapsed: show full list
                    v.imgMoreRecent.setImageResource(R.drawable.ic_arrow_up)
                    v.txtMoreRecent.text = act.getString(R.string.show_less)
                    act.suggestionAdapter!!.updateItems(initialList, true)
                }
                // The flag flips only after the list is updated, so the next click takes the other
                // branch; for example, starting from false, one click shows the whole list and
                // leaves the flag true.
                act.isTrendingLoaded = act.isTrendingLoaded.not()

            }
            3 -> {
                // open a new normal or private tab, depending on the current page
                val dialog = host as Dialog
                val binding = payload as TabsBinding
                val activity = extra as TabsActivity
                // The dialog is dismissed before the tab work, but the pager's current page is
                // still read afterwards to choose both the branch and the event.
                dialog.dismiss()
                // Page 0 launches ClearSessionAction; any other page runs fetchFavorites with
                // UiCallback 10 and then launches ClearOfflineAction.
                if (binding.viewPager.currentItem == 0) {
                    activity.viewModel.viewModelScope.launch { ClearSessionAction(activity.viewModel).invoke() }
                }
                else {
                    activity.viewModel.fetchFavorites(UiCallback(activity, 10))
                    activity.viewModel.viewModelScope.launch { ClearOfflineAction(activity.viewModel).invoke() }

                }
                i_2.k()
                // The event carries "add_normal_tab" for page 0 and "add_private_tab" for any
                // other page, matching the branch taken above.
                EventBus.getDefault().post(
                    ThemeUpdateRequest(if (binding.viewPager.currentItem == 0) "add_normal_tab" else "add_private_tab")
                )
                // The activity finishes right after posting; the launched actions run in
                // viewModelScope rather than inside this call.
                activity.finish()
            }
            4 -> {
                // open the color picker dialog
                val binding = host as IconItemBinding2
                val viewHolder = payload as ItemViewHolder
                val item = extra as String
                // icon holds the Context of the binding root, and the picker dialog is built on
                // it.
                val icon = binding.root.context
                // The picker starts at the colour stored under color_primary and reports the pick
                // to a ThemeSelectCallback built from this view holder and item; here a parse
                // failure is not caught.
                ColorPickerDialog(icon, Color.parseColor(i_2.n().getString("color_primary", "#8F27C9").toString()),  ThemeSelectCallback(
                    viewHolder,
                    item
                )
                ).dialog.show()
            }
            5 -> {
                // night mode (needs write-settings permission)
                val sheet = host as MenuSheet
                val launcher = payload as ActivityLauncher
                val binding = extra as GridCardsBinding
                // Writing system brightness needs the write-settings permission; without it, this
                // branch only opens the system screen and changes nothing else.
                if (!Settings.System.canWrite(sheet.context)) {
                    // permission not granted -- open settings screen
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    // The package: URI points the settings screen at this app's own entry.
                    intent.data = Uri.parse("package:" + sheet.requireActivity().packageName)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // A failure to launch the settings screen is swallowed, so the click then
                    // shows nothing.
                    try {
                        launcher.launch(intent)
                    } catch (ignored: Exception) {
                    }

                } else {
                    // night_mode holds the toggle state: false, also the default when unset, turns
                    // it on here, and true turns it off in the else branch.
                    if (!i_2.n().getBoolean("night_mode", false)) {
                        CommonUtils.putPreferenceValue(i_2.n(), "night_mode", true)
                        // Manual mode is written first and brightness 10 is written only if that
                        // succeeds, so the fixed level applies with automatic adjustment off.
                        val ok = Settings.System.putInt(
                            sheet.requireActivity().contentResolver,
                            "screen_brightness_mode",
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                        )
                        if (ok) {
                            Settings.System.putInt(sheet.requireActivity().contentResolver, Settings.System.SCREEN_BRIGHTNESS, 10)
                        }
                        // A colour that fails to parse is caught, so the title still changes to
                        // enabled.
                        try {
                            binding.iconB.setColorFilter(Color.parseColor(i_2.n().getString("color_primary", "#8F27C9").toString()))
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }
                        binding.titleB.text = sheet.getString(R.string.enabled)
                    } else {

                        // The flag is written before the system setting, so it reads off even if
                        // the settings write does not take effect.
                        CommonUtils.putPreferenceValue(i_2.n(), "night_mode", false)
                        // re-enable automatic brightness adjustment
                        Settings.System.putInt(
                            sheet.requireActivity()
                                .contentResolver,
                            Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                        )
                        // The tint returns to the theme's primary text colour; unlike the enabled
                        // branch, this is not wrapped in a try.
                        binding.iconB.setColorFilter(sheet.resources.getColor(R.color.color_text_primary, sheet.requireActivity().theme))
                        binding.titleB.text = sheet.getString(R.string.disabled)
                    }
                }
            }
            6 -> {
                // item option click: forward to the adapter's callback
                val adapter = host as DownloadAdapter
                val data = payload as MyBusinessInfLocal
                val call = extra as DownloadInfo
                // The clicked view is force-unwrapped, so this branch needs a non-null view;
                // onOptionClick receives it together with the item and its DownloadInfo.
                adapter.onOptionClick.invoke(v!!, data, call)
            }
            7 -> {
                // confirm cancel download (delete file)
                val fragment = host as DownloadsFragment
                val download = payload as DownloadItem
                val dialog = extra as Dialog
                // The record is deleted before the file is. The delete result is ignored, so a
                // failed delete leaves the file.
                fragment.viewModel.deleteDownload(download)
                // The file is looked up by the item's stored path, and a missing file is skipped
                // without error.
                val f = File(download.path)
                if (f.exists()) {
                    f.delete()
                }
                dialog.dismiss()
                // The completed-downloads list is reloaded after the dialog closes, so the removed
                // item can drop out of it.
                fragment.loadCompletedDownloads()
            }
            8 -> {
                // onboarding privacy dialog accept
                val fragment = host as OnboardingFragment
                val binding = payload as ItemBinding
                val dialog = extra as Dialog
                // Nothing happens if the fragment is no longer attached to an activity.
                if (fragment.activity != null) {
                    // The checks run in order, so only the first unchecked box gets a toast; the
                    // dialog closes only when both boxes are checked.
                    if (!(binding.first as android.widget.CheckBox).isChecked) {
                        Toast.makeText(fragment.requireActivity(), "Please accept our Privacy Policy and Terms of Service", Toast.LENGTH_SHORT).show()
                    } else if (!(binding.second as android.widget.CheckBox).isChecked) {
                        Toast.makeText(fragment.requireActivity(), "Please accept games policy", Toast.LENGTH_SHORT).show()
                    } else {
                        dialog.dismiss()
                        // apply() updates the value in memory at once and writes it to disk in the
                        // background.
                        i_2.n().edit().putBoolean("intro_screen", false).apply()
                        // The cast throws if the host activity is not MainActivity; that is caught
                        // and logged, and the dialog is already closed by then.
                        try {
                            (fragment.requireActivity() as MainActivity).onThemeChanged()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                // startup + new-tab selection
                val binding = host as DialogStartupBinding
                val context = payload as BrowserSettingActivity
                val dialog = extra as Dialog
                // Only one radio group is read, so a click writes one key at most: startup gets 1,
                // 0 or 2, or new_tabs gets 1 or 0; with no match, nothing is written.
                when (binding.radioGroup.checkedRadioButtonId) {
                    R.id.check_continue -> CommonUtils.putPreferenceValue(
                        i_2.n(),
                        "startup",
                        1
                    )
                    R.id.check_inactivity -> CommonUtils.putPreferenceValue(
                        i_2.n(),
                        "startup",
                        0
                    )
                    R.id.check_private_tab -> CommonUtils.putPreferenceValue(
                        i_2.n(),
                        "startup",
                        2
                    )
                    R.id.check_foreground -> CommonUtils.putPreferenceValue(i_2.n(), "new_tabs", 1)
                    R.id.check_background -> CommonUtils.putPreferenceValue(i_2.n(), "new_tabs", 0)
                }
                (context.binding as SettingsBinding3).labelSecond.text = context.startupOptions[i_2.n().getInt("startup", 1)]
                (context.binding as SettingsBinding3).labelThird.text = context.newTabOptions[i_2.n().getInt("new_tabs", 1)]
                // Both labels have already been refreshed from the stored values, with index 1 as
                // the default; for example, check_private_tab stores startup 2, so labelSecond
                // shows startupOptions[2] and labelThird keeps the stored new_tabs entry.
                dialog.dismiss()
            }
        }
    }
}
