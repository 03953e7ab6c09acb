package com.melvevel

import android.view.View
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host's part, for every test and the launcher (robolectric.properties): a WebView hands its layout
 * frame to its provider, and a device's provider hands it back to View.setFrame; Robolectric's stand-in
 * provider drops it, so the WebView stays 0x0 and the app's tab snapshot (which stores the tab's title
 * and url) gets no drawing cache. This gives the WebView its laid-out size, as a device does.
 */
@Implements(WebView::class)
class LaidOutWebView : ShadowWebView() {
    @RealObject private lateinit var webView: WebView

    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean =
        reflector(ViewFrame::class.java, webView).setFrame(left, top, right, bottom)

    @ForType(View::class)
    interface ViewFrame {
        @Direct fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean
    }
}
