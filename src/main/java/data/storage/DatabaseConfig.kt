/*
 * Bundles the context, nullable database name, open-helper callback and two boolean flags as
 * read-only properties.
 */
package data.storage

import android.content.Context

import androidx.sqlite.db.SupportSQLiteOpenHelper

class DatabaseConfig(
    val context: Context,
    val databaseName: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val ephemeral: Boolean,
    val debugLogging: Boolean
)
