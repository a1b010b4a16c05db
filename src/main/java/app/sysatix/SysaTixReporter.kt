package app.sysatix

/**
 * Push notifications' side of the analytics SDK: registers the device's push id with the server
 * and collects the delivery status of each notification for a later batch send.
 */
interface SysaTixReporter {

    /** A new push id from the push service; registered unless the server already has it. */
    fun onNotificationId(notificationId: String)

    /** The push service gave no id; the stored one is registered again if it is not confirmed. */
    fun onTokenFetchFailed()

    /** Registers the stored push id when it is unconfirmed or the tracking mode changed. */
    fun registerWithServer()

    fun addStat(notificationId: Long, timestamp: Long, status: NotificationStatus)

    /** Sends the stored notification stats in batches. */
    suspend fun syncStats()
}
