/*
 * Reads and writes browser theme colours and clear-on-exit flags, each call going straight to
 * preferences with no cached copy. The primary colour is read and written through i_2.n(), while
 * the light-theme colour is read through PreferenceHelper under a separate key.
 */
package app.util3

import com.google.common.reflect.PreferenceHelper
import com.google.common.reflect.i_2

object BrowsingPreference {
    // The theme's primary colour, kept in preference "color_primary" (default the light theme colour).
    var primaryColor: String
        get() = i_2.n().getString("color_primary", "#8F27C9") ?: "#8F27C9"
        /**
         * The setter's JVM name is storePrimaryColor because the default setPrimaryColor(String)
         * would clash with the function below, which it calls to write with apply().
         */
        @JvmName("storePrimaryColor") set(value) = setPrimaryColor(value)
    /**
     * Reads color_primary_light_theme, a different key from primaryColor, so setting primaryColor
     * never writes it.
     */
    val primaryColorLightTheme: String @JvmName("primaryColorLightTheme") get() = getPrimaryColorLightTheme()
    /**
     * These three aliases return the matching is…Enabled result, which is false when the key was
     * never set.
     */
    fun getClearHistory() = isClearHistoryEnabled()
    fun getClearTab() = isClearOpenTabsEnabled()
    fun getClearRecentSearch() = isClearRecentSearchEnabled()
    fun isClearHistoryEnabled(): Boolean{
        return i_2.n().getBoolean("clear_browsing_history", false)
    }
    fun isClearOpenTabsEnabled(): Boolean{
        return i_2.n().getBoolean("clear_open_tabs", false)
    }
    fun isClearRecentSearchEnabled(): Boolean{
        return i_2.n().getBoolean("clear_recent_search", false)
    }
    fun getPrimaryColorLightTheme(): String {
        return PreferenceHelper.getString("color_primary_light_theme", "#8F27C9")
    }
    fun setPrimaryColor(value: String){
        return i_2.n().edit().putString("color_primary", value).apply()
    }
}
