package app.sysatix

/**
 * One push notification's status waiting to be sent (table SysaTix); syncFailedCounter counts the
 * failed sends of the row.
 */
data class SyncRecord(
    val id: Int = 0,
    val deviceRowId: Int,
    val isAnon: Boolean,
    val status: Int,
    val timestamp: Long,
    val notificationId: Long,
    val syncFailedCounter: Int = 0
)
