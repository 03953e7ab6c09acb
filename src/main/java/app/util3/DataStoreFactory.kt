/*
 * Wraps PreferenceDataStoreFactory.create for callers whose file supplier is typed as returning
 * Any; the corruption handler, migrations and scope pass through unchanged.
 */
package app.util3

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Builds a preferences DataStore whose file comes from [produceFile]. */
object DataStoreFactory {
    /**
     * The cast to File runs only when the factory calls the lambda, so a supplier that returns
     * anything else fails then with ClassCastException, not at this call.
     */
    @JvmStatic
    fun createDataStore(
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        migrations: List<DataMigration<Preferences>>,
        scope: CoroutineScope,
        produceFile: () -> Any
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(corruptionHandler, migrations, scope) { produceFile() as File }
}
