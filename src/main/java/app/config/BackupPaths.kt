package app.config

/** Where the app's database file lives; a Drive backup is made from it. */
object BackupPaths {
    const val DIRECTORY = "/data/user/0/com.cyridex.sefaro/databases/"
    const val FILE_NAME = "gheyasshop.db"
}
