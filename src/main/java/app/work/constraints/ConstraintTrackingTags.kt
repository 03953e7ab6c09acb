package app.work.constraints

import androidx.work.Logger as WorkLogger

/**
 * Log tag of the constraint tracking worker.
 */
object ConstraintTrackingTags {
    /**
     * Computed once, when the object is first accessed.
     */
    val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
}
