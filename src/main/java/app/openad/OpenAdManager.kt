/*
 * Holds one ad reference and an isLoading flag that AdLoadCallback and ShowAfterLoadCallback
 * update from their d and b methods. loadAd, only when the OpenAd2 string is non-empty and nothing
 * is held or loading, sets isLoading and hands ue.a the request and an AdLoadCallback. showAd
 * installs an AdDismissHandler, sets AppLifeCycle.adShowing and passes the activity to ad.b, or,
 * with no ad, runs onShowAdComplete at once and calls loadAd. showAdIfReady defers to showAd when
 * an ad is held; otherwise it requests with the OpenAd1 key and races a 2000 ms timer against the
 * load callback over a shared BooleanRef.
 */
package app.openad

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.melvevel.AppLifeCycle
import com.google.android.gms.internal.ads.ue
import com.google.common.reflect.i_2
import kotlin.jvm.internal.Ref
import preferences.PreferenceStore
import ads2.AdDismissHandler

class OpenAdManager {

    var ad: ue? = null

    var isLoading: Boolean = false
    fun loadAd(context: Context) {
        if (i_2.n().getString("AD_MOB_APP_ID_OpenAd2", "").toString().length != 0) {
            // Do not load ad if there is an unused ad or one is already loading.

            if (isLoading || ad != null) {
                return
            }
            isLoading = true

            val request = v4.f_2(v4.e_2(2))
            ue.a(context, PreferenceStore.getString("AD_MOB_APP_ID_OpenAd2", ""), request, AdLoadCallback(this))
        }
    }

    fun showAd(activity: Activity, onShowAdComplete: () -> Unit) {

        // If the app open ad is already showing, do not show the ad again.
        if (AppLifeCycle.adShowing) {
            return
        }

        // Copied to a local val because a mutable property can't be smart-cast after the null
        // check.
        val ad = ad
        if (ad != null) {
            ad.b.c = AdDismissHandler(this, onShowAdComplete, activity, 4)

            AppLifeCycle.adShowing = true
            ad.b(activity)
        } else {
            onShowAdComplete()
            loadAd(activity)
        }
    }

    fun showAdIfReady(
        activity: AppCompatActivity,
        onShowAdComplete: () -> Unit,
    ) {
        if (ad != null) {
            showAd(activity, onShowAdComplete)
            return
        }

        if (i_2.n().getString("AD_MOB_APP_ID_OpenAd1", "").toString().length == 0) {
            onShowAdComplete()
            return
        }

        val alreadyDismissed = Ref.BooleanRef()
        val handlerThread = Looper.myLooper()
        if (handlerThread != null) {
            val handler = Handler(handlerThread)
            handler.postDelayed(
                DismissOnceRunnable(alreadyDismissed, onShowAdComplete, 0),
                2000
            )
        }
        isLoading = true

        val request = v4.f_2(v4.e_2(2))
        ue.a(
            activity,
            PreferenceStore.getString("AD_MOB_APP_ID_OpenAd1", ""),
            request,
            ShowAfterLoadCallback(
                this,
                alreadyDismissed,
                activity,
                onShowAdComplete,
            ),
        )
    }
}
