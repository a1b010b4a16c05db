/*
 * Starts the screen-share upstream data connection for a producer scope and then suspends until
 * that scope closes. A missing connection is an error. A connection that is not yet created gets
 * its ICE fields from the media controller, a callback bound to the scope, and a create-with-retry
 * call.
 */
package app.meeting4

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import rtcp.meetings.result.MeetingsClientException

suspend fun subCategoryCall(scope: ProducerScope<Any?>, mediaController: MediaController, subCategory: SubCategory) {
    val connection = mediaController.dataConnection
    val primaryTransceiver = connection?.primaryTransceiver
    // This throws only when there is no primary transceiver and the connection is not created; a
    // null connection counts as not created.
    if (primaryTransceiver == null && !(connection?.isConnectionCreated ?: false)) {
        throw MeetingsClientException("Screen share track is not created")
    }

    run {
        val connection2 = mediaController.dataConnection
        // Here a null connection counts as created, so nothing is started.
        val isCreated = connection2?.isConnectionCreated ?: true
        if (!isCreated) {
            val connection3 = mediaController.dataConnection

            connection3?.let { connection4 ->
                val conferenceId = mediaController.conferenceId
                val sessionToken = mediaController.sessionToken
                val participantIds = mediaController.participantIds
                // The ICE fields are filled from the controller before the connection is created.
                connection4.iceUsername = conferenceId
                connection4.icePassword = sessionToken
                connection4.iceServerGroups = participantIds
            }

            val logMessage = "startScreenShareUpStreamConnection: createConnection called"
            MeetingsLogger.logWithTag(null, logMessage, 5)
            val connection4 = mediaController.dataConnection

            // The listener is set before creation so that connection callbacks reach this scope.
            connection4?.connectionListener = ScreenShareConnectionCallback(scope, mediaController, subCategory)
            connection4?.createConnectionWithRetry(subCategory)
        }
    }
    // This keeps the producer alive until its channel closes or is cancelled.
    scope.awaitClose()
}
