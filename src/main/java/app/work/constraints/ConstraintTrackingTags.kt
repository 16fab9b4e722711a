package app.work.constraints

import androidx.work.Logger

/**
 * The log tag of the constraint tracking worker.
 */
@JvmField
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
