/*
 * Creates one preferences DataStore per delegate instance, on the first read of a Context
 * property, using double-checked locking. getValue builds the store from the application context,
 * the migrations produced for it, the given scope and corruption handler. It also passes a
 * DeferredAction with id 0, which resolves the backing file from this delegate's name. Later reads
 * return the cached instance.
 */
package app.store

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.corruption.CorruptionHandler
import app.util3.DataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate(
    name: String,
    corruptionHandler: CorruptionHandler?,
    produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so that a store published inside the lock is seen by threads that read the field
     * without locking.
     */
    @Volatile
    var preferencesInstance: DataStore<Preferences>? = null
    val lockObject: Any
    val name: String
    val corruptionHandler: CorruptionHandler?
    val scope: CoroutineScope
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>

    init {
        this.name = name
        this.corruptionHandler = corruptionHandler
        this.produceMigrations = produceMigrations
        this.scope = scope
        lockObject = Any()
    }

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): DataStore<Preferences> {
        var existing = preferencesInstance
        if (existing == null) {
            synchronized(lockObject) {
                existing = preferencesInstance
                // This second check inside the lock stops two threads that both saw null from each
                // creating a store.
                if (existing == null) {
                    // The application context drives both the migrations and the file location,
                    // whatever Context the property was read from.
                    val applicationContext = thisRef.applicationContext
                    val createDataStore = DataStoreFactory.createDataStore(
                        corruptionHandler,
                        produceMigrations.invoke(applicationContext),
                        scope,
                        DeferredAction(0, applicationContext, this)
                    )
                    preferencesInstance = createDataStore
                    existing = createDataStore
                }
            }
        }
        // The assertion holds because both paths assign existing before this return.
        return existing!!
    }
}
