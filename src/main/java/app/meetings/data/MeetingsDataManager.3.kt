package app.meetings.data

import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.MemberRequest
import app.meeting.request.ParticipantListRequest
import app.meeting.request.RequestTypeStatusRequest2
import app.meeting.request.StatusResponse
import app.meeting.request.TypedRequest
import app.meeting.request.ViewersResponse
import app.meetings.repository.MeetingsDataSource
import app.network.NetworkCall
import app.network3.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import meeting.request.BodyRequest
import meeting.request.ClientSessionRequest
import meeting.request.MeetingAccessRequest
import meeting.request.MeetingRequest
import meeting.request.MeetingTokenRequest
import meeting.request.ParticipantRequest2

// Data manager whose request methods forward each call to the network layer
// and emit its result as a flow.
class MeetingsDataManager(
    var network: NetworkCall,
) : MainDataManager(), MeetingsDataSource {

    companion object {
        /**
         * Reading this before getInstance has run throws UninitializedPropertyAccessException.
         */
        lateinit var sharedVar: MeetingsDataManager

        // Creates the shared instance on first use and returns it afterwards.
        fun getInstance(network: NetworkCall): MeetingsDataManager {
            // The check-then-assign is not synchronized, so two threads calling this at once can
            // each build an instance and the later assignment wins.
            if (!::sharedVar.isInitialized) {
                sharedVar = MeetingsDataManager(network)
            }
            // Later calls get the first instance even when passed a different network; the
            // argument is used only on creation.
            return sharedVar
        }
    }

    /**
     * Each flow is cold: the network call runs once per collection, not when this method is
     * called, so collecting twice repeats the request.
     */
    override fun getQuestionList(parameters: MeetingTokenRequest): Flow<Result2<ParticipantListRequest>> =
        flow { emit(network.getQuestionList(parameters)) }

    override fun updateRecordingToken(zuid: String): Flow<Result2<StatusResponse>> =
        flow { emit(network.updateRecordingToken(zuid)) }

    /**
     * Whatever the network call returns, failure included, is emitted as the single value; this
     * method adds no retry or error mapping.
     */
    override fun switchToVideoConference(parameters: ClientSessionRequest): Flow<Result2<RequestTypeStatusRequest2>> =
        flow { emit(network.switchToVideoConference(parameters)) }

    override fun scheduleMeeting(parameters: BodyRequest): Flow<Result2<MemberRequest>> =
        flow { emit(network.scheduleMeeting(parameters)) }

    override fun getHLSViewers(parameters: MeetingAccessRequest): Flow<Result2<ViewersResponse>> =
        flow { emit(network.getHLSViewers(parameters)) }

    override fun deleteMeeting(parameters: MeetingRequest): Flow<Result2<TypedRequest>> =
        flow { emit(network.deleteMeeting(parameters)) }

    override fun getConferenceId(parameters: ParticipantRequest2): Flow<Result2<ConferenceStatusMessage>> =
        flow { emit(network.getConferenceId(parameters)) }
}
