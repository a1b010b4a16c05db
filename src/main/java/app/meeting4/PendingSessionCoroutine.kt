/*
 * Starts capture on the negotiator, then reports whether the front camera is used; returns null
 * when there is no negotiator.
 */
package app.meeting4

class PendingSessionCoroutine(private val connection: UpStreamConnection) {

    suspend fun run(): Boolean? {
        connection.sessionNegotiator?.startCaptureSuspending()
        return connection.sessionNegotiator?.isFrontCamera()
    }
}
