package app.meetings.data

import app.network.MeetingsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.network3.Result2
import meeting.request.ActionSessionRequest
import meeting.request.ApiUrlRequest
import meeting.request.BaseUrlRequest
import meeting.request.BodyRequest
import meeting.request.CredentialRequest
import meeting.request.MeetingRoleRequest
import meeting.request.PollVoteRequest
import app.meeting.request.ActionStatusHolder
import app.meeting.request.ConnectionStatusEvent
import app.meeting.request.ContentListEvent
import app.meeting.request.MeetingStatusResponse
import app.meeting.request.MemberRequest
import app.meeting.request.RecordingListRequest
import app.meeting.request.SessionTokenRequest
import app.rpc.BulkHandler
import app.rpc.BottomViewHandler
import app.rpc.DelegateRepository
import app.rpc.KnockDataManager
import app.rpc.ListRepository
import app.rpc.MeetingDataManager
import app.rpc.RequestHandler
import app.rpc.SessionDataManager
import app.rpc.TokenDataManager
import app.rpc.UpdateRepository
import app.rpc.BatchHandler
import app.rpc.CredentialsRepository
import app.rpc.MediaPermission
import app.rpc.AnalyticsKeys
import app.rpc.ChatUtils
import app.rpc.ThreadLoader
import app.rpc.PathInfoFactory
import app.rpc.MeetingLayout
import app.rpc.ZennonixConfig
import app.rpc.WmsParams
import app.rpc.ParticipantInfo
import app.rpc.ConferenceType
import app.rpc.CallStats
import app.rpc.BannerFoldPathBuilder
import app.rpc.UnfurlActionsAdapter
import app.rpc.EmojiHandler
import app.rpc.GraphicsLayerUtils
import app.rpc.ChatMessageSaver
import app.rpc.TalkRoomCallbacks
import app.rpc.MediaScanCallback
import app.rpc.AppContextHolder
import app.rpc.SessionStatus
import app.rpc.SelfMemberType
import app.rpc.AttachmentStorage
import app.rpc.AudioOutput
import meeting.request.AbstractRequest
import app.rpc.ScreenShareState
import app.rpc.DeviceInfoMapper
import app.rpc.BackKeyListener
import app.rpc.AccountUtils
import app.rpc.AudioConfigAction
import app.rpc.DefaultUserMediaAction
import app.rpc.CancelClickListener
import app.rpc.RecentMeeting
import app.rpc.FormatUtils
import app.rpc.GalleryMedia
import app.rpc.BottomMenu
import app.rpc.IxvaLorListFragment
import app.rpc.MeetingDetails2
import app.rpc.ArcPathInfoBuilder
import app.rpc.ApiRequest
import app.rpc.CallScreenComposables
import app.rpc.MeetingsRepository
import app.rpc.MeetingsDataSource
import app.rpc.MeetingsService

/*
 * Meetings data manager. It turns the remote calls for recordings, contacts,
 * static meetings, poll answers, polls and meeting tokens into flows. The
 * companion holds the shared instance and its lookup.
 */
open class MeetingsDataManager(var network: MeetingsApi) :
    BaseMeetingsDataManager(), MediaPermission, AnalyticsKeys, ChatUtils,
    ThreadLoader, PathInfoFactory, MeetingLayout, ZennonixConfig, BulkHandler,
    BottomViewHandler, ConferenceType, CallStats, BannerFoldPathBuilder,
    UnfurlActionsAdapter, EmojiHandler, GraphicsLayerUtils, ChatMessageSaver,
    TalkRoomCallbacks, MediaScanCallback, AppContextHolder, SessionStatus,
    SelfMemberType, AttachmentStorage, AudioOutput, AbstractRequest,
    ScreenShareState, DeviceInfoMapper, BackKeyListener, AccountUtils,
    AudioConfigAction, DefaultUserMediaAction, CancelClickListener, RecentMeeting,
    FormatUtils, UpdateRepository, GalleryMedia, BottomMenu, IxvaLorListFragment,
    MeetingDetails2, ArcPathInfoBuilder, KnockDataManager,
    RequestHandler, CallScreenComposables, DelegateRepository, ListRepository,
    MeetingDataManager, SessionDataManager, TokenDataManager, BatchHandler,
    CredentialsRepository, WmsParams, ParticipantInfo, ApiRequest,
    MeetingsRepository, MeetingsDataSource, MeetingsService {

    companion object {
        /**
         * Reading this before getInstance has run throws UninitializedPropertyAccessException,
         * since lateinit has no default value.
         */
        lateinit var sharedVar: MeetingsDataManager

        // Created on the first request; later calls reuse it.
        fun getInstance(network: MeetingsApi): MeetingsDataManager {
            // The check is not synchronized, so two threads calling at once can each build an
            // instance and the last write wins; callers on one thread always get the same object.
            if (!::sharedVar.isInitialized) {
                // The network passed on later calls is ignored; only the first caller's
                // MeetingsApi is kept, though the public var can still be replaced from outside.
                sharedVar = MeetingsDataManager(network)
            }
            return sharedVar
        }
    }

    /**
     * Each flow is cold: the network call runs only when the flow is collected, and again on every
     * new collection, so collecting twice sends the request twice.
     */
    override fun updateRecording(parameters: ActionSessionRequest): Flow<Result2<ConnectionStatusEvent?>> = flow {
        // Exactly one value is emitted, the whole Result2 from the network; any exception thrown
        // by the call propagates to the collector instead of being wrapped here.
        emit(network.updateRecording(parameters))
    }

    override fun getContacts(parameters: BaseUrlRequest): Flow<Result2<RecordingListRequest?>> = flow {
        emit(network.getContacts(parameters))
    }

    override fun startOrCreateStaticMeeting(parameters: ApiUrlRequest): Flow<Result2<MeetingStatusResponse?>> = flow {
        emit(network.startOrCreateStaticMeeting(parameters))
    }

    /**
     * meetingKey and instanceId are passed to the network call unchanged, in that order after the
     * body; swapping them would target a different meeting or instance.
     */
    override fun editMeeting(
        parameters: BodyRequest,
        meetingKey: String,
        instanceId: String,
    ): Flow<Result2<MemberRequest?>> = flow {
        emit(network.editMeeting(parameters, meetingKey, instanceId))
    }

    /**
     * Like the other methods, this adds no caching, so every collection asks for a fresh token.
     */
    override fun getMeetingToken(parameters: CredentialRequest): Flow<Result2<SessionTokenRequest?>> = flow {
        emit(network.getMeetingToken(parameters))
    }

    override fun updatePollAnswer(parameters: PollVoteRequest): Flow<Result2<ActionStatusHolder?>> = flow {
        emit(network.updatePollAnswer(parameters))
    }

    override fun getPollsList(parameters: MeetingRoleRequest): Flow<Result2<ContentListEvent?>> = flow {
        emit(network.getPollsList(parameters))
    }
}
