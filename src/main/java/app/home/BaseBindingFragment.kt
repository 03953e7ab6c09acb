/*
 * Base fragment that builds its view binding through the supplied inflater and forwards theme
 * update events from the default EventBus to subclass hooks. The lifecycle overrides are final, so
 * subclasses plug in through two hooks. setup runs in onCreate, before any binding exists, and
 * onViewReady runs once the view is created. EventBus registration spans onCreate to onDestroy,
 * while the analytics tracker lives from onCreateView to onDestroyView.
 */
package app.home

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ui.binding.rootOf
import theme.ThemeUpdateRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseBindingFragment<VB : Any>(
    val bindingInflater: (LayoutInflater) -> VB
) : Fragment() {

    lateinit var binding: VB
    var analytics: AnalyticsTracker? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when the same object registers twice, so the check guards against a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setup()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = bindingInflater(layoutInflater)
        analytics = AnalyticsTracker.getInstance(requireContext())
        return rootOf(binding)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    final override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    abstract fun setup()
    abstract fun onViewReady()
    open fun handleEvent(event: ThemeUpdateRequest) {}
    // Some screens take the theme events under this name; both are called for each event.
    open fun onAppEvent(event: ThemeUpdateRequest) {}
    /**
     * The JvmName avoids a JVM signature clash with the getter generated for the binding property.
     */
    @JvmName("bindingOf") fun getBinding(): VB = binding

    override fun onDestroyView() {
        analytics?.release()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCall(event: ThemeUpdateRequest) {
        handleEvent(event)
        onAppEvent(event)
    }
}
