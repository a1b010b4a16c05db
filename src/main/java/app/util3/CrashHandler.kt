/*
 * Logs the deepest cause of an uncaught exception as a critical crash event when a meeting key is
 * stored, then hands the crash to the previously installed handler; with no key it forwards at
 * once.
 */
package app.util3

import sharedpreference.PreferenceStore

class CrashHandler(val previousHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, e: Throwable) {
        val meetingKey = PreferenceStore.getNullableString("meetingkey", null)
        if (meetingKey != null) {
            var rootException: Throwable? = e
            while (rootException?.cause != null) {
                rootException = rootException.cause
            }

            MonitoringUtils.logEvent(
                meetingKey,
                "APP_CRASHED",
                rootException?.message.toString(),
                MonitoringUtils.Severity.CRITICAL
            )
            // Forwarding waits for the flush callback, so the earlier handler runs only after the
            // logged events are flushed.
            MonitoringUtils.flushAsync(meetingKey) {
                previousHandler?.uncaughtException(thread, e)
            }
        } else {
            previousHandler?.uncaughtException(thread, e)
        }
    }
}
