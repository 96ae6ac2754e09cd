package work.constraints

import logging.WorkLogger

/**
 * Log tag for the constraint tracking worker.
 */
internal val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
