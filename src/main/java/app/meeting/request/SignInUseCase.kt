/*
 * Builds a DomainRequest2 from the session info and passes it to a batch handler; each callback
 * from the handler is routed to onSuccess or onError. An empty zsoid fails at once without calling
 * the handler.
 */
package app.meeting.request

import app.rpc.BatchHandler
import meeting.model.RecordingInfo
import meeting.request.DomainRequest2
import meeting.request.RequestType
import meeting.request.ResponseStatus
import meeting.request.UseCase

class SignInUseCase(
        private val dataManager: BatchHandler
) : UseCase<MeetingSessionInfo, MediaListRequest>() {

    /**
     * Any status other than success becomes an Exception whose message is the status's string
     * form; on success the list, which may be null, is wrapped with the request type and status.
     */
    private fun dispatchResponse(onError: (Exception) -> Unit, onSuccess: (MediaListRequest) -> Unit, list: ArrayList<RecordingInfo>?, responseStatus: ResponseStatus, requestType: RequestType) {

        with(responseStatus) {
            if (this != ResponseStatus.success) {
                onError(Exception(responseStatus.toString()))

            } else {
                val data = MediaListRequest(list, requestType, responseStatus)
                onSuccess(data)
            }
        }

    }

    override suspend fun doExecute(params: MeetingSessionInfo, onSuccess: (MediaListRequest) -> Unit, onError: (Exception) -> Unit) {

        val info = with(params) {
            DomainRequest2(meetingDomainUrl, zuid, requestType, limits, zsoid, clientInfo)
        }
        // Only the exact empty string is rejected; a zsoid made of spaces still reaches the
        // handler.
        if (params.zsoid == "")
            onError(Exception("ZSOID"))
        else
            dataManager.handleBatch(info) { list: ArrayList<RecordingInfo>?, responseStatus: ResponseStatus, requestType: RequestType ->
                dispatchResponse(onError, onSuccess, list, responseStatus, requestType)
            }
    }
}
