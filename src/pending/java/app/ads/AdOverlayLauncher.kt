/*
 * Opens an ad overlay from its AdOverlayInfoParcel in one of two ways. When the parcel's o0 is 4
 * and its v is null, it calls the parcel's hooks and hands off to AppearanceDialogHelper.launch on
 * a chosen context. Otherwise it builds an explicit intent for the ads SDK's AdActivity, with the
 * parcel wrapped in a bundle, and starts it through IntentLauncher.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialog.AppearanceDialogHelper
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import launch.IntentLauncher

// Moved out of AdsHelper: reads AdOverlayInfoParcel fields (o0, v, e, y0, w_3, c, Y, q0) that the served
// play-services-ads 19.0.1 class does not have under these names, so it waits here.
object AdOverlayLauncher {
        /**
         * A null parcel throws a NullPointerException at the first check.
         * shouldCallOnOverlayOpened is read only on the AdActivity path.
         */
        @JvmStatic
        fun openOverlay(
            context: Context,
            adOverlayInfoParcel: AdOverlayInfoParcel?,
            shouldCallOnOverlayOpened: Boolean) {
            if (adOverlayInfoParcel!!.o0 == 4 && adOverlayInfoParcel.v == null) {
                if (adOverlayInfoParcel.e != null) {
                    adOverlayInfoParcel.e!!.onAdClicked()
                }
                if (adOverlayInfoParcel.y0 != null) {
                    adOverlayInfoParcel.y0!!.K()
                }
                val activity: Activity? = adOverlayInfoParcel.w_3.d()
                val launcherInfo = adOverlayInfoParcel.c
                // The activity is only preferred when the launcher info asks for it
                val context2: Context = if (launcherInfo != null && launcherInfo.useActivityContext && activity != null) activity else context
                AppearanceDialogHelper.launch(
                    context2,
                    launcherInfo, adOverlayInfoParcel.Y, launcherInfo?.launchListener
                )
            } else {
                val intent = Intent()
                intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
                intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.q0!!.w_3)
                intent.putExtra(
                    "shouldCallOnOverlayOpened",
                    shouldCallOnOverlayOpened
                )
                // The parcel goes into a one-entry Bundle under the same key that the bundle
                // itself is stored under in the intent.
                val bundle = Bundle(1)
                bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel)
                intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so the flag is added only in that case.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                IntentLauncher.startActivity(context, intent)
            }
        }
}
