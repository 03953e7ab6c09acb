package app.corruption

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences

/** What a preferences DataStore does with a file it cannot read: replaces it with the handler's data. */
typealias CorruptionHandler = ReplaceFileCorruptionHandler<Preferences>
