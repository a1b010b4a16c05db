package app.exceptions

/**
 * One (device, user, first attempt) key of stored crash or non-fatal rows; the sync walks the
 * rows of each group in turn.
 */
data class CrashGroup(
    val deviceRowId: Int,
    val userRowId: Int,
    val timestamp: Long,
)
