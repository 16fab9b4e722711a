package app.config

import app.database.DatabaseHelper

/** Where the app's database file lives; a Drive backup is made from it. */
object BackupPaths {
    val DIRECTORY: String get() = DatabaseHelper.defaultName
    const val FILE_NAME = "gheyasshop.db"
}
