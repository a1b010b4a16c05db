package app.meetings.data

import app.meeting.request.ActionStatusHolder
import app.meeting.request.EntryListResponse
import app.meeting.request.KeyValidationHandler
import app.meeting.request.MeetingParamsState
import app.meeting.request.MeetingSettingsRequest
import app.meeting.request.NullableStatusResponse
import app.meeting.request.PollStatusResponse
import app.meeting.request.RequestStatusEvent
import app.meetings.network.MeetingsApi
import app.network3.ClientRequestError
import app.network3.Result2
import app.network3.convertFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import meeting.model.RecordingInfo
import meeting.request.DomainRequest2
import meeting.request.HandoutsRequest
import meeting.request.MeetingKeyRequest
import meeting.request.PagedListRequest
import meeting.request.ParamRequest
import meeting.request.PollRequest4
import meeting.request.PollVoteRequest
import meeting.request.RequestType
import meeting.request.ResponseStatus
import meeting.request.UserMeetingRequest
import network.parsers.GetSessionStatusNetworkResponse
import java.util.ArrayList

class MeetingsDataManager(@JvmField var network: MeetingsApi) {



    /**
     * The callback receives this manager as well as the list and status through dispatchResult.
     */
    suspend fun executeWithCallback(
        request: DomainRequest2,
        function: (ArrayList<RecordingInfo>, ResponseStatus, RequestType) -> Unit
    ) {
        network.executeWithCallback(request) { list, status ->
            dispatchResult(this, function, list, status)
        }
    }


    fun getSessionStatus(parameters: MeetingKeyRequest): Flow<Result2<NullableStatusResponse>> =
        flow {
            when (val y = network.fetchPage(parameters)) {
                is Result2.Success -> {
                    // An invalid meeting key is reported as a failure
                    val response = y.value
                    // The status match ignores case, so "invalid_key" also becomes a failure
                    // carrying the INVALID_KEY error code instead of a success.
                    if (response.status.equals("INVALID_KEY", true)) {
                        emit(
                            Result2.Failure(
                                ClientRequestError(
                                    Exception("Client request exception"),
                                    "Invalid meeting key",errorCode = KeyValidationHandler.KeyValidationKey.ErrorCode2.INVALID_KEY
                                )
                            )
                        )
                    } else {
                        emit(Result2.Success(NullableStatusResponse(response, ResponseStatus.success)))

                    }
                }
                else -> {
                    // Any non-success result is cast to Failure here; convertFailure re-types it
                    // so the flow's element type matches NullableStatusResponse.
                    emit(convertFailure(y as Result2.Failure<GetSessionStatusNetworkResponse>))


                }
            }
        }

    // Meeting Join Settings API

    fun getJoinSettings(params: UserMeetingRequest): Flow<Result2<MeetingSettingsRequest>> {
        // The request runs when the flow is collected, not when this method is called; each
        // collection repeats it and emits exactly one result.
        return flow {
            emit(network.getJoinSettings(params))
        }
    }

    /**
     * Each of these wrappers emits the single network result unchanged, so failures pass through
     * as they came.
     */
    fun bulkDeleteHandout(parameters: HandoutsRequest): Flow<Result2<RequestStatusEvent>> =
        flow {
            emit(network.fetchSettings(parameters))
        }
    fun getMeetingList(parameters: PagedListRequest): Flow<Result2<EntryListResponse>> =
        flow {
            emit(network.fetchRoles(parameters))
        }

    fun getAuthParams(params: ParamRequest): Flow<Result2<MeetingParamsState>> =
        flow {
            emit(network.fetchContract(params))
        }

    fun publishPollResult(parameters: PollRequest4): Flow<Result2<PollStatusResponse>> =
        flow {
            emit(network.fetchQuote(parameters))
        }

    fun submitPollAnswer(parameters: PollVoteRequest): Flow<Result2<ActionStatusHolder>> =
        flow {
            emit(network.fetchMembers(parameters))
        }

    companion object {
        lateinit var sharedVar: MeetingsDataManager
        fun getInstance(network: MeetingsApi): MeetingsDataManager {
            // The first caller's MeetingsApi wins: later calls return the existing instance and
            // ignore their network argument. The check and assignment are not synchronized, so two
            // threads arriving together can each build an instance.
            if (!::sharedVar.isInitialized) {
                sharedVar = MeetingsDataManager(network = network)
            }
            return sharedVar
        }
    }

}
