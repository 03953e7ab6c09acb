// Stand-in for the androidx.webkit WebViewProviderFactory interface.
package webview;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Declares fewer methods than androidx.webkit's WebViewProviderFactory, which also returns the
 * service worker, tracing and proxy controllers.
 */
public interface ActionClickListener {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    DropDataContentProviderBoundaryInterface getDropDataProvider();

    StaticsBoundaryInterface getStatics();

    String[] getSupportedFeatures2();
}
