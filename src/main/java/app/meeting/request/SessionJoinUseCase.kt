/*
 * Builds a DomainRequest from a MeetingSession and hands it to BulkHandler.handleBulk, whose
 * callback values are packed into a ResponseWithCode and passed to resultSuccess.
 */
package app.meeting.request

import app.rpc.BulkHandler
import meeting.request.DomainRequest
import meeting.request.RequestType
import meeting.request.ResponseStatus
import meeting.request.UseCase

class SessionJoinUseCase(private val dataManager: BulkHandler) :
    UseCase<MeetingSession, ResponseWithCode>() {

    companion object {
        /**
         * Reorders the callback arguments: ResponseWithCode takes recordingId, responseCode,
         * requestType, then responseStatus, while handleBulk supplies status before type.
         */
        private fun dispatchResult(
            resultSuccess: (ResponseWithCode) -> Unit,
            resultError: (Exception) -> Unit,
            recordingId: String,
            responseCode: String,
            responseStatus: ResponseStatus,
            requestType: RequestType
        ) {
            resultSuccess.invoke(ResponseWithCode(recordingId, responseCode, requestType, responseStatus))
        }
    }

    override suspend fun doExecute(
        param: MeetingSession, resultSuccess: (ResponseWithCode) -> Unit,
        resultError: (Exception) -> Unit
    ) {
        // Fields are passed positionally: domain URL, zuid7, zsoid, type, then extra2.
        val domainRequest = DomainRequest(
            param.meetingsDomainUrl,
            param.zuid7, param.zsoid, param.type, param.extra2
        )

        dataManager.handleBulk(domainRequest) { recordingId: String, responseCode: String, responseStatus: ResponseStatus, requestType: RequestType ->
            dispatchResult(resultSuccess, resultError, recordingId, responseCode, responseStatus, requestType)
        }
    }
}
