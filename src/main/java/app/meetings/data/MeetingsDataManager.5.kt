package app.meetings.data

import api.MeetingsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import meeting.request.BaseResponse
import models.JoinWmsNotificationParams
import models.KnockMeetingParams
import models.LeaveBreakoutRoomParams
import models.LowerOthersHandParams
import models.MeetingParticipantsParams
import models.PostSessionFeedbackParams
import models.StartMeetingNewParams
import repository.MeetingsApiDataSource
import responses.KnockMeetingResponse
import responses.MeetingParticipantsResponse
import responses.StartMeetingResponse
import results.ApiResult

// Wraps the network api and exposes each of its requests as a flow that emits the single result.
open class MeetingsDataManager(var network: MeetingsApi): BaseDataManager(), MeetingsApiDataSource{

    /**
     * Process-wide single instance, created lazily on the first getInstance call and reused after
     * that.
     */
    companion object{
        lateinit var sharedVar: MeetingsDataManager
        /**
         * The network argument takes effect only on the first call; later calls return the
         * existing instance and ignore the api they pass. The check and assignment are not
         * synchronized, so two threads racing on the first call can each build an instance.
         */
        fun getInstance(network: MeetingsApi) : MeetingsDataManager{
            if(!::sharedVar.isInitialized){
                sharedVar = MeetingsDataManager(network)
            }
            return sharedVar
        }
    }

    /**
     * The flow is cold: no request is sent until it is collected, and each collection sends a
     * fresh request. The same holds for every method below.
     */
    override fun getMeetingParticipants(parameters: MeetingParticipantsParams): Flow<ApiResult<MeetingParticipantsResponse>> = flow {
        emit(network.getMeetingParticipants(parameters))
    }

    override fun submitPostSessionFeedback(parameters: PostSessionFeedbackParams): Flow<ApiResult<BaseResponse>> = flow {
        emit(network.submitPostSessionFeedback(parameters))
    }

    override fun knockMeeting(parameters: KnockMeetingParams): Flow<ApiResult<KnockMeetingResponse>> = flow {
        emit(network.knockMeeting(parameters))
    }

    override fun lowerOthersHand(parameters: LowerOthersHandParams): Flow<ApiResult<BaseResponse>> = flow {
        emit(network.lowerOthersHand(parameters))
    }

    override fun leaveBreakoutRoom(parameters: LeaveBreakoutRoomParams): Flow<ApiResult<BaseResponse>> = flow {
        emit(network.leaveBreakoutRoom(parameters))
    }

    override fun joinWmsNotification(parameters: JoinWmsNotificationParams): Flow<ApiResult<BaseResponse>> = flow {
        emit(network.joinWmsNotification(parameters))
    }

    override fun startMeetingNew(parameters: StartMeetingNewParams): Flow<ApiResult<StartMeetingResponse>> = flow {
        emit(network.startMeetingNew(parameters))
    }

}
