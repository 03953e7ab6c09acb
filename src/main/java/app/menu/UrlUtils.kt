package app.menu

import android.net.Uri

/**
 * Address helpers for the add-to-home-screen dialog.
 */
object UrlUtils {
    /**
     * Trims the typed address and gives it an https scheme when it has none, so "example.com"
     * becomes "https://example.com".
     */
    @JvmStatic
    fun correctWebUrl(url: String): String {
        val trimmed = url.trim()
        return if (trimmed.contains("://")) trimmed else "https://$trimmed"
    }

    /**
     * Scheme and host of a full address ("https://example.com/a/b" gives "https://example.com"), or
     * null when the address has neither.
     */
    @JvmStatic
    fun extractBaseUrlFromFullUrl(url: String): String? {
        val uri = Uri.parse(url)
        val scheme = uri.scheme ?: return null
        val host = uri.host ?: return null
        return "$scheme://$host"
    }
}
