package app.ui.callbacks

/** The base of activities injected only through their view models. */
typealias BaseActivity = app.backup.BackupActivity
