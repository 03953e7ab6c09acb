package helpers

import android.content.Context
import android.content.SharedPreferences
import app.util3.BrowsingPreference
import app.util3.putPreferenceValue as putValue
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/** The theme's primary colour (preference "color_primary"), as [BrowsingPreference.primaryColor]. */
var primaryColor: String
    get() = BrowsingPreference.primaryColor
    set(value) {
        BrowsingPreference.primaryColor = value
    }

/** Writes one preference value (see [app.util3.putPreferenceValue]). */
fun SharedPreferences.putPreferenceValue(key: String, value: Any?) = putValue(key, value)

/** A Volley request queue for the app's plain HTTP requests. */
fun newRequestQueue(context: Context): RequestQueue = Volley.newRequestQueue(context)
