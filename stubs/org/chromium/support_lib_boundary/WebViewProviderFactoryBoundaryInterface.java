// Stand-in for the WebView support-library provider factory boundary interface.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

public interface WebViewProviderFactoryBoundaryInterface {
    Object createWebView(WebView webView);

    Object getDropDataProvider();

    Object getStatics();

    String[] getSupportedFeatures();
}
