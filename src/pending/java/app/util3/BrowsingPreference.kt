package app.util3

import app.common.WindowUtils
import com.google.common.reflect.i_2

object BrowsingPreference {
    var primaryColor: String = ""
    /**
     * All three clear flags default to false when unset.
     */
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
        return WindowUtils.getString("color_primary_light_theme", "#8F27C9")
    }
    /**
     * Writes "color_primary", which getPrimaryColorLightTheme does not read.
     */
    fun setPrimaryColor(value: String){
        return i_2.n().edit().putString("color_primary", value).apply()
    }
}
