/*
 * Runs an edit-recording request through the request handler and reports the outcome through
 * callbacks. The request's domain URL, ids, type and body are copied into a MeetingDomainRequest.
 * The handler's result is passed to onSuccess as a DownloadResponse only when the first recording
 * detail has a URL.
 */
package app.meeting.request

import app.rpc.RequestHandler
import meeting.request.MeetingDomainRequest
import meeting.request.UseCase
import kotlin.Exception

class DownloadUrlUseCase(
    private val dataManager : RequestHandler ,
) : UseCase<EditRecordingRequest, DownloadResponse>() {

    override suspend fun doExecute(
        request : EditRecordingRequest ,
        onSuccess : (DownloadResponse) -> Unit ,
        onError : (Exception) -> Unit ,
    ) {
        val meetingDomainRequest = MeetingDomainRequest(request.meetingsDomainUrl, request.zuid, request.zsoid, request.requestType, request.requestBody)
        dataManager.handleRequest( meetingDomainRequest ) { responseBody , downloadURL , responseCode , responseStatus , requestType ->
            if (responseBody.recordingDetails[0].url == null) {
                // Reached when the first recording detail's URL is null; later entries are not
                // checked.
                onError(Exception("Null response"))
            } else {
                // DownloadResponse takes requestType before responseStatus, the reverse of the
                // order the handler's callback supplies them.
                onSuccess(
                    DownloadResponse(
                        responseBody ,
                        downloadURL ,
                        responseCode ,
                        requestType ,
                        responseStatus
                    )
                )
            }
        }
    }

}
