/*
 * Click handler for buttons on the search-suggestion customisation screen, where action picks one
 * of three jobs. Action 0 closes the activity. Action 1 opens a bottom sheet built from
 * dialog_search_engine and asks the settings view model to load search engines. Any other action
 * asks the launcher to pin the WidgetSearchEngine widget and reports the outcome with a toast.
 */
package app.ui.handlers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.binding.ListBinding
import app.dispatch.CaseLambda
import app.home.LoadingLogLambda
import com.melvevel.R
import com.melvevel.ui.activity.CustomizeSuggestActivity
import com.melvevel.ui.activity.MainActivity
import com.melvevel.widgets.WidgetSearchEngine
import com.google.android.material.bottomsheet.BottomSheetDialog

class SearchEngineClickListener(
    val activity: CustomizeSuggestActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                MainActivity.INITIAL_VALUE
                activity.finish()
            }

            1 -> {
                MainActivity.INITIAL_VALUE
                activity.analytics?.trackEvent("Button - Default Search Engine")
                val mBottomSheetDialog = BottomSheetDialog(activity)
                mBottomSheetDialog.setCancelable(true)
                val window = mBottomSheetDialog.window
                // requestFeature must run before any content is set on the window, which is why it
                // comes before setContentView.
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                // A transparent window background leaves only the inflated layout visible.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val inflater = LayoutInflater.from(activity)
                // The layout is inflated with no parent and attachToRoot false, because
                // setContentView below attaches its root to the dialog.
                val dialogBinding = DataBindingUtil.inflate<ListBinding>(
                    inflater,
                    R.layout.dialog_search_engine,
                    null,
                    false,
                    DataBindingUtil.getDefaultComponent()
                )
                mBottomSheetDialog.setContentView(dialogBinding.root)

                // The sheet's content is filled by CaseLambda(7, ...) when loadSearchEngines
                // delivers. The sheet is shown right after the request is made.
                activity.settingsViewModel.value.loadSearchEngines(LoadingLogLambda) { CaseLambda(7, dialogBinding, mBottomSheetDialog)(it) }
                // -1 and -2 give full width and content height.
                mBottomSheetDialog.window?.setLayout(-1, -2)
                mBottomSheetDialog.show()
            }

            else -> {
                MainActivity.INITIAL_VALUE
                activity.analytics?.trackEvent("Button - Default Search Engine")
                // getSystemService can return null, in which case !! throws before any check.
                val appWidgetManager = activity.getSystemService(AppWidgetManager::class.java)
                val myProvider = ComponentName(activity, WidgetSearchEngine::class.java)
                if (appWidgetManager!!.isRequestPinAppWidgetSupported) {
                    val alarmIntent = Intent(activity, MainActivity::class.java)
                    alarmIntent.putExtra("isFromWidget", true)
                    // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching
                    // PendingIntent, so isFromWidget is always present; FLAG_IMMUTABLE prevents
                    // later changes to the intent.
                    val successCallback = PendingIntent.getActivity(activity, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    // Create the pin request
                    val pinAppWidget = appWidgetManager.requestPinAppWidget(myProvider,
                        null, successCallback)
                    // A refused request shows the same not-supported message as a launcher without
                    // pin support.
                    if (pinAppWidget) {
                        Toast.makeText(activity, "Search widget added to home screen",
                            Toast.LENGTH_SHORT).show()
                    } else Toast.makeText(activity,
                        activity.getString(R.string.adding_shortcuts_is_not_supported_on_this_device),
                        Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity,
                        activity.getString(R.string.adding_shortcuts_is_not_supported_on_this_device),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
