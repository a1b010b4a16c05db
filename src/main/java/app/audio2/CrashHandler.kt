/*
 * On an uncaught exception, runs onCrash, prints the stack trace, then forwards to the default
 * handler captured at construction.
 */
package app.audio2

class CrashHandler(val onCrash: () -> Unit) : Thread.UncaughtExceptionHandler {
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        onCrash.invoke()
        e.printStackTrace()
        defaultHandler?.uncaughtException(t, e)
    }
}
