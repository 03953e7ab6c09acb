package preferences

import com.melvevel.AppLifeCycle

/**
 * Reads a String from the app's one preference file (the one AppLifeCycle opens in onCreate).
 */
object PreferenceStore {
    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        AppLifeCycle.sharedPreferences.getString(key, defaultValue) ?: defaultValue
}
