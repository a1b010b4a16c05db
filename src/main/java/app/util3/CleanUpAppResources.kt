/*
 * Stops the return-to-meeting utility, with runSafely wrapping the call.
 */
package app.util3

private fun cleanUpResources() {
    ReturnToMeetingUtil.stop()
}

suspend fun cleanUpAppResources() {
    runSafely(::cleanUpResources)
}
