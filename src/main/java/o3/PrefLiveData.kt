package o3

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.google.common.reflect.i_2

/**
 * LiveData of one key of the app's preferences: it holds the stored value (or [defaultValue]) and
 * follows every change of that key while it has active observers. The type of [defaultValue]
 * chooses how the value is read (Boolean, String, Int, Long or Float).
 */
class PrefLiveData<T>(val defaultValue: T, val prefKey: String) : LiveData<T>() {

    private val prefs: SharedPreferences = i_2.n()

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == prefKey) value = read()
    }

    @Suppress("UNCHECKED_CAST")
    private fun read(): T = when (defaultValue) {
        is Boolean -> prefs.getBoolean(prefKey, defaultValue)
        is String -> prefs.getString(prefKey, defaultValue) ?: defaultValue
        is Int -> prefs.getInt(prefKey, defaultValue)
        is Long -> prefs.getLong(prefKey, defaultValue)
        is Float -> prefs.getFloat(prefKey, defaultValue)
        else -> defaultValue
    } as T

    override fun onActive() {
        super.onActive()
        value = read()
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
