// The SupportSQLiteDatabase stand-in under a second package name.
package db

typealias SqliteDatabase = sqlite.SqliteDatabase
