package app.meeting3

/**
 * Told when a local media track starts and when it stops.
 */
interface MediaListener {
    fun onStarted()

    fun onStopped()
}
