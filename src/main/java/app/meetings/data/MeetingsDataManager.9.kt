package app.meetings.data

import app.meetings.network.MeetingsApi
import app.network3.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import meeting.organization.OrganizationMembers
import meeting.request.DomainRequest
import meeting.request.HandoutRequest3
import meeting.request.InventoryRequest
import meeting.request.LiveTranscriptionStatus
import meeting.request.PollRequest2
import meeting.request.PresenceRequest
import meeting.request.RequestType
import meeting.request.ResponseStatus
import meeting.request.SearchRequest
import meeting.request.SessionRequest
import meeting.request.SessionRequest2
import meeting.response.HandoutShareResponse
import meeting.response.LiveStreamingResponse
import meeting.response.MeetingTitleResponse
import meeting.response.PollResponse
import meeting.response.PressInfoResponse

open class MeetingsDataManager(
    private val network: MeetingsApi,
) : BaseDataManager() {

    companion object {
        /**
         * Reading this directly before getInstance has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedVar: MeetingsDataManager

        // Creates the shared instance on first use and reuses it afterwards.
        fun getInstance(
            network: MeetingsApi): MeetingsDataManager {
            // The check-then-assign is not synchronized, so two threads calling this at once can
            // each build an instance; the last assignment wins.
            if (!::sharedVar.isInitialized) {
                sharedVar = MeetingsDataManager(network)
            }
            return sharedVar
        }
    }


    override fun fetchLinks(parameters: SessionRequest2): Flow<Result2<LiveTranscriptionStatus>> {
        // The flow is cold: the network call runs once per collector and not until collection
        // starts, and a thrown exception reaches the collector instead of being wrapped in a
        // Result2.
        return flow {
            emit(network.fetchLinks(parameters))
        }
    }

    override fun fetchSessions(parameters: SessionRequest): Flow<Result2<LiveStreamingResponse>> {
        return flow {
            emit(network.fetchSessions(parameters))

        }
    }

    override fun fetchNotes(parameters: HandoutRequest3):
        Flow<Result2<HandoutShareResponse>> {
        return flow {
            emit(network.fetchNotes(parameters))
        }
    }

    /**
     * Delegates to streamWithCallback; results arrive through the callback, not as a return value.
     */
    override suspend fun fetchX(request: DomainRequest, responseCallback: (String, String, ResponseStatus, RequestType) -> Unit) {
        streamWithCallback(request, responseCallback)
    }

    override fun fetchInventory(parameters: InventoryRequest): Flow<Result2<MeetingTitleResponse>> {
        return flow {
            emit(network.fetchInventory(parameters))
        }
    }

    override fun fetchEvents(parameters: SearchRequest): Flow<Result2<OrganizationMembers>> {
        return flow {
            emit(network.fetchEvents(parameters))
        }
    }

    override fun fetchBadges(parameters: PresenceRequest): Flow<Result2<PressInfoResponse>> {
        return flow {
            emit(network.fetchBadges(parameters))
        }
    }

    suspend fun streamWithCallback(request: DomainRequest, responseCallback: (String, String, ResponseStatus, RequestType) -> Unit) {
        // The network callback yields three values; reportRecording adapts them to the
        // four-argument callback the caller passed in.
        network.streamWithCallback(request) {
                recordingId, responseCode, responseStatus ->
            reportRecording(responseCallback, recordingId, responseCode, responseStatus)
        }
    }

    override fun fetchStages(parameters: PollRequest2): Flow<Result2<PollResponse>> {
        return flow {
            emit(network.fetchStages(parameters))
        }
    }
}
