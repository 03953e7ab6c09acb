package browser

import theme.ThemeUpdateRequest

/** The browser screen as its WebChromeClient sees it; it reacts to in-app theme events. */
interface WebBrowser {
    fun onEvent(event: ThemeUpdateRequest)
}
