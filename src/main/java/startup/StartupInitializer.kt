package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Starts Firebase when the application is created. Without Firebase options in the resources
 * FirebaseApp stays uninitialised and the app runs without it.
 */
object StartupInitializer {
    @JvmStatic
    fun initialize(context: Context): FirebaseApp? =
        FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(context)
}
