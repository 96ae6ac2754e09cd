package data.storage

import android.content.Context

import db.DbCallback

/**
 * Holds settings only; nothing here checks databaseName, which may be null.
 */
class DatabaseConfig(
    val context: Context,
    val databaseName: String?,
    val callback: DbCallback,
    val ephemeral: Boolean,
    val debugLogging: Boolean
)
