package app.util3

/** Where the monitoring and logging helpers report the exceptions they catch: the non-fatal crash reports. */
object ErrorReporter {

    fun reportException(throwable: Throwable) {
        Analytics.logException(throwable)
    }
}
