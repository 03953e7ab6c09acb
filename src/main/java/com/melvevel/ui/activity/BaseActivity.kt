/*
 * Gives every screen a shared lifecycle. onCreate sets up analytics, builds the binding with the
 * inflater passed to the constructor, registers with the default EventBus, shows the binding's
 * root, and calls initView last, so binding and context are already set there. ThemeUpdateRequest
 * events arrive on the main thread at onEventCall, which passes each to handleEvent and then
 * onEvent, both empty unless overridden. onDestroy flushes analytics and unregisters from the bus.
 * The companion holds a connectivity check and applies the stored theme_mode as the app-wide night
 * mode.
 */
package com.melvevel.ui.activity

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.analytics.AnalyticsTracker
import com.google.common.reflect.PreferenceHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import theme.ThemeUpdateRequest
import ui.binding.rootOf

abstract class BaseActivity<B : Any>(private val inflater: (LayoutInflater) ->  B) : AppCompatActivity() {
    /**
     * Reading binding before onCreate has run the inflater throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    lateinit var context: Context
    var analytics: AnalyticsTracker? = null

    abstract fun initView()
    open fun handleEvent(event: ThemeUpdateRequest) {}
    // Some screens take the theme events under this name; both are called for each event.
    open fun onEvent(event: ThemeUpdateRequest) {}
    // The names some screens and handlers read the binding and context by.
    val viewBinding: B get() = binding
    val context2: Context get() = context
    @JvmName("bindingOf") fun getBinding(): B = binding
    fun showToast(message: String) = android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = AnalyticsTracker.getInstance(this)
        // The distinct ID is set as the identity and also appended as a people property. The city
        // comes from preferences and is empty when unset.
        analytics?.identify(analytics!!.identity.getDistinctId())
        analytics?.people?.appendProperty(analytics!!.identity.getDistinctId(), "Distinct ID")
        analytics?.people?.appendProperty(PreferenceHelper.getString("city", ""), "City")
        context = this
        binding = inflater(layoutInflater)
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The root is shown before initView, so the views are attached by the time listeners are
        // set on them.
        setContentView(rootOf(binding))
        initView()
    }

    override fun onDestroy() {
        analytics?.flush()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun isNetworkConnected(cxt: Activity): Boolean {
            val activeNetwork: Network
            val networkCapabilities: NetworkCapabilities
            val cm: ConnectivityManager = cxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null active network or missing capabilities counts as offline. Otherwise any
            // Wi-Fi, cellular or Ethernet transport counts as connected, and a network with none
            // of these returns false.
            activeNetwork = cm.activeNetwork ?: return false
            networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
            return (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }

        @JvmStatic
        fun applyNightMode() {
            // With no theme_mode stored, MODE_NIGHT_NO is applied, so the app starts in light
            // mode.
            AppCompatDelegate.setDefaultNightMode(
                PreferenceHelper.getPrefs().getInt("theme_mode", AppCompatDelegate.MODE_NIGHT_NO)
            )
        }
    }
    /**
     * Delivery on the main thread lets the handlers touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCall(event: ThemeUpdateRequest) {
       handleEvent(event)
       onEvent(event)
    }


}
