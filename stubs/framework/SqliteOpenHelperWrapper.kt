// Stand-in for androidx.sqlite's framework open helper under the name the code uses: it delegates to the real one.
package framework

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import sqlite.OpenHelper

class SqliteOpenHelperWrapper(
    context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean, allowDataLossOnRecovery: Boolean
) : OpenHelper, SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
    SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback)
        .noBackupDirectory(useNoBackupDirectory).allowDataLossOnRecovery(allowDataLossOnRecovery).build()
)
