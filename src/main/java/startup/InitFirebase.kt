package startup

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Makes sure Firebase is started and, when it is, opens its analytics for the app.
 */
class InitFirebase(context: Context) {
    @JvmField
    val analytics: FirebaseAnalytics? =
        if (StartupInitializer.initialize(context) != null) FirebaseAnalytics.getInstance(context) else null
}
