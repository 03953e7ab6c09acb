/*
 * Lazily builds a single OSDatabase on first access of os, using an OutcomeTableProvider and the
 * application's context.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_ARGUMENT")

package app.core.database

import com.onesignal.core.internal.application.impl.ApplicationService
import com.onesignal.session.internal.outcomes.impl.OutcomeTableProvider
import com.onesignal.core.internal.application.IApplicationService as ApplicationHost
import com.onesignal.core.internal.database.IDatabaseProvider as DatabaseProvider
import com.onesignal.core.internal.database.IDatabase as OsDatabase
import com.onesignal.core.internal.database.impl.OSDatabase as OsDatabaseImpl

class OsDatabaseProvider(private val _application: ApplicationHost) : DatabaseProvider {
    @Volatile
    private var osDatabase: OsDatabaseImpl? = null
    private val lock = Any()

    override val os: OsDatabase
        get() {
            // Double-checked locking: the volatile read skips the lock once the database is built,
            // and the second check under the lock stops two threads from both creating one.
            if (osDatabase == null) {
                synchronized(lock) {
                    if (osDatabase == null) {
                        // The host passed in must be an ApplicationService, or this cast throws
                        // ClassCastException on first access.
                        osDatabase = OsDatabaseImpl(
                            OutcomeTableProvider(),
                            (_application as ApplicationService).appContext,
                        )
                    }
                }
            }
            return osDatabase!!
        }
}
