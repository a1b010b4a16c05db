package app.sysatix

/**
 * What happened to a push notification on the device; [status] is the code stored with the stat
 * and sent to the server.
 */
enum class NotificationStatus(val status: Int) {
    RECEIVED(1),
    OPENED(2),
    DISMISSED(3)
}
