/*
 * Supplies a ComponentActivity's ViewModelStore as a no-argument function, the shape ViewModelLazy
 * accepts as a store producer. Every id from 0 to 22, and any other value, returns the same
 * activity.viewModelStore, so viewModelProvider never changes the result. invoke forwards to
 * provideStore, which reads the store from the activity.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity,private val viewModelProvider: Int
) : Function0<ViewModelStore> {

    /**
     * The store is read on each call rather than cached, so the caller gets whatever the activity
     * holds at that moment. Reading it before the activity is attached to its Application throws
     * IllegalStateException.
     */
    fun provideStore(): ViewModelStore {
        when (viewModelProvider) {
            0 -> {
                return activity.viewModelStore
            }

            1 -> {
                return activity.viewModelStore
            }

            2 -> {
                return activity.viewModelStore
            }

            3 -> {
                return activity.viewModelStore
            }

            4 -> {
                return activity.viewModelStore
            }

            5 -> {
                return activity.viewModelStore
            }

            6 -> {
                return activity.viewModelStore
            }

            7 -> {
                return activity.viewModelStore
            }

            8 -> {
                return activity.viewModelStore
            }

            9 -> {
                return activity.viewModelStore
            }

            10 -> {
                return activity.viewModelStore
            }

            11 -> {
                return activity.viewModelStore
            }

            12 -> {
                return activity.viewModelStore
            }

            13 -> {
                return activity.viewModelStore
            }

            14 -> {
                return activity.viewModelStore
            }

            15 -> {
                return activity.viewModelStore
            }

            16 -> {
                return activity.viewModelStore
            }

            17 -> {
                return activity.viewModelStore
            }

            18 -> {
                return activity.viewModelStore
            }

            19 -> {
                return activity.viewModelStore
            }

            20 -> {
                return activity.viewModelStore
            }

            21 -> {
                return activity.viewModelStore
            }

            22 -> {
                return activity.viewModelStore
            }
        }
        // Ids outside 0 to 22 fall through the when to this return, which gives the same store as
        // the listed ids; for example, viewModelProvider 40 still returns activity.viewModelStore.
        return activity.viewModelStore
    }

    /**
     * Every branch and the fallback call provideStore, so invoke returns exactly what provideStore
     * returns for the same id.
     */
    override fun invoke(): ViewModelStore {
        when (viewModelProvider) {
            0 -> {
                return provideStore()
            }

            1 -> {
                return provideStore()
            }

            2 -> {
                return provideStore()
            }

            3 -> {
                return provideStore()
            }

            4 -> {
                return provideStore()
            }

            5 -> {
                return provideStore()
            }

            6 -> {
                return provideStore()
            }

            7 -> {
                return provideStore()
            }

            8 -> {
                return provideStore()
            }

            9 -> {
                return provideStore()
            }

            10 -> {
                return provideStore()
            }

            11 -> {
                return provideStore()
            }

            12 -> {
                return provideStore()
            }

            13 -> {
                return provideStore()
            }

            14 -> {
                return provideStore()
            }

            15 -> {
                return provideStore()
            }

            16 -> {
                return provideStore()
            }

            17 -> {
                return provideStore()
            }

            18 -> {
                return provideStore()
            }

            19 -> {
                return provideStore()
            }

            20 -> {
                return provideStore()
            }

            21 -> {
                return provideStore()
            }

            22 -> {
                return provideStore()
            }
        }
        return provideStore()
    }
}
