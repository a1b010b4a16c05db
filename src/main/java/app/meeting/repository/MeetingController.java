package app.meeting.repository;

import app.autojoin.ScaleMode;

import app.meeting.action.BottomSheetState;

import app.meeting.api.RecordingAction;
import app.meeting.api.RecordingNotifierDataModel;

import app.meeting.components.ActiveBadge;

import app.audio2.CaptureTarget;
import app.audio2.PermissionRequest;

import app.event.MeetingEvent;

import app.meeting.request.ChatParamsRequest;
import app.meeting.request.RtcpMeetingCredentialsResponse;
import app.meeting.request.UserType;

import app.meeting.schedule.AnalyticsEvent;

import app.meeting3.CallType;
import app.meeting3.MediaPermissionNotifierData;
import app.meeting3.ShareContentType;
import app.meeting3.VideoSubscription;

import app.participants.MeetingActionType;

import app.session.model.BreakOutRoomDetails;
import app.session.model.KnockingParticipant;
import app.session.model.MeetingDetails;
import app.session.model.ReportField;
import app.session.model.SessionInfo;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

import com.zoho.meeting.sdk.android.meeting.presentation.PresentationEvent;

import kotlin.Pair;
import kotlin.Unit;

import meeting.AudioOutputDevice;
import meeting.BluetoothConfig;
import meeting.CallRole;
import meeting.CameraPosition;
import meeting.IxvaLorDetails;
import meeting.HlsState;
import meeting.LockAction;
import meeting.LockState;
import meeting.MediaKind;
import meeting.MediaType2;
import meeting.MeetingAction;
import app.meeting.usecase.MeetingConfigurations;
import meeting.MeetingMember;
import meeting.MeetingReaction;
import meeting.MemberFilter;
import meeting.MemberNotifierData;
import meeting.ReconnectState;
import meeting.RemoteVideo;
import meeting.RequestStatus;
import meeting.RestrictionState;
import meeting.RoomState;
import meeting.RtcpMeetingPreference;
import meeting.SessionEvent;
import meeting.SessionExpiryDurationData;
import meeting.SessionSettings;
import meeting.SessionState;
import meeting.StreamType;
import meeting.VideoCaptureResult;
import meeting.VideoCaptureSpecs;
import meeting.WebinarChatInfo;
import meeting.WhiteboardData;
import meeting.dialog.MeetingDialog;
import meeting.model.ConfigResponse;
import app.meeting.usecase.HandRaiseState;
import app.meeting.usecase.InviteResponse;
import meeting.model.LayoutDataResponse;
import meeting.result.MeetingResult;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

public interface MeetingController {
    // Default-argument bridges: a set bit in mask means the caller omitted that argument.
    static Object getScheduledMeetingDetails$default(MeetingController controller, String meetingKey, String sessionKey,
            String userId, String userName, String email, String token, boolean isHost, boolean isWebinar,
            String scheduleId, Continuation continuation, int mask, Object marker) {
        // A non-null marker means a super-style call through the bridge; it is rejected instead of
        // silently applying defaults, and the same guard opens every bridge below.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScheduledMeetingDetails");
        }
        // Bit i of mask stands for the parameter at position i, counting meetingKey as 0;
        // scheduleId sits at position 8, so 0x100 (1 << 8) set means the caller left it out and
        // null is passed. A caller that omits nothing passes mask 0 and every argument goes
        // through unchanged.
        return controller.getScheduledMeetingDetails(meetingKey, sessionKey, userId, userName, email, token, isHost,
                isWebinar, (mask & 0x100) != 0 ? null : scheduleId, continuation);
    }

    /**
     * Only onGranted has a default here; it is the fourth parameter (position 3), hence bit 8 (1
     * << 3).
     */
    static void checkPermissionAndChangeState$default(MeetingController controller, boolean enable, Context context,
            MediaType2 mediaType, Function0 onGranted, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkPermissionAndChangeState");
        }
        // An omitted onGranted arrives as null, so the implementation must accept a missing
        // callback.
        controller.checkPermissionAndChangeState(enable, context, mediaType, (mask & 8) != 0 ? null : onGranted);
    }

    /**
     * Only token has a default, at position 6 (credentials is 0), matching bit 0x40 (1 << 6).
     */
    static Object initMeeting$default(MeetingController controller, RtcpMeetingCredentialsResponse credentials,
            String meetingKey, String userName, MeetingAction action, String sessionKey, UserType userType,
            String token, Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initMeeting");
        }
        // An omitted token becomes the empty string, not null, which keeps the @NotNull contract
        // on initMeeting.
        return controller.initMeeting(credentials, meetingKey, userName, action, sessionKey, userType,
                (mask & 0x40) != 0 ? "" : token, continuation);
    }

    /**
     * isWebinar is the third parameter (position 2), so bit 4 (1 << 2) selects the default.
     */
    static Object startMeeting$default(MeetingController controller, String meetingKey, String userName,
            boolean isWebinar, Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startMeeting");
        }
        // An omitted isWebinar is treated as false.
        return controller.startMeeting(meetingKey, userName, (mask & 4) != 0 ? false : isWebinar, continuation);
    }

    /**
     * isSelf is the first parameter, so bit 1 selects its default; participantId and name have no
     * default and are always forwarded as given.
     */
    static Object renameUser$default(MeetingController controller, boolean isSelf, String participantId, String name,
            Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: renameUser");
        }
        // An omitted isSelf becomes false; a mask of 1 therefore renames someone other than the
        // local user.
        return controller.renameUser((mask & 1) != 0 ? false : isSelf, participantId, name, continuation);
    }

    /**
     * isWebinar sits at position 7 after meetingKey, sessionKey, userId, userName, email, token
     * and isHost, so it maps to 0x80 (1 << 7).
     */
    static Object getMeetingDetails$default(MeetingController controller, String meetingKey, String sessionKey,
            String userId, String userName, String email, String token, boolean isHost, boolean isWebinar,
            Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMeetingDetails");
        }
        // An omitted isWebinar becomes false; email and token have no default here even though the
        // target method allows them to be null.
        return controller.getMeetingDetails(meetingKey, sessionKey, userId, userName, email, token, isHost,
                (mask & 0x80) != 0 ? false : isWebinar, continuation);
    }

    /**
     * replace is the second parameter, so bit 2 (1 << 1) selects its default.
     */
    static MeetingResult showDialog$default(MeetingController controller, MeetingDialog dialog, boolean replace,
            int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDialog");
        }
        // An omitted replace becomes false.
        return controller.showDialog(dialog, (mask & 2) != 0 ? false : replace);
    }

    /**
     * Both parameters have defaults: bit 1 for rejectAll, bit 2 for participantIds. A mask of 3
     * yields rejectAll false with an empty list.
     */
    static Object rejectJoinRequest$default(MeetingController controller, boolean rejectAll, List participantIds,
            Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rejectJoinRequest");
        }
        // An omitted list becomes an empty list rather than null, keeping the @NotNull contract of
        // rejectJoinRequest.
        return controller.rejectJoinRequest((mask & 1) != 0 ? false : rejectAll,
                (mask & 2) != 0 ? CollectionsKt.emptyList() : participantIds, continuation);
    }

    /**
     * Same layout as the showDialog bridge: bit 2 covers replace, which defaults to false.
     */
    static MeetingResult showBottomSheet$default(MeetingController controller, BottomSheetState sheet,
            boolean replace, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showBottomSheet");
        }
        return controller.showBottomSheet(sheet, (mask & 2) != 0 ? false : replace);
    }

    /**
     * enabled has no default; notify uses bit 2 and force uses bit 4. With mask 6 both take their
     * defaults, notify true and force false.
     */
    static Object updateVideoState$default(MeetingController controller, boolean enabled, boolean notify,
            boolean force, Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateVideoState");
        }
        // notify defaults to true while force defaults to false, so the defaults cannot be filled
        // in with one shared value.
        return controller.updateVideoState(enabled, (mask & 2) != 0 ? true : notify, (mask & 4) != 0 ? false : force,
                continuation);
    }

    /**
     * Same layout as rejectJoinRequest: bit 1 for acceptAll (default false), bit 2 for
     * participantIds (default empty list).
     */
    static Object acceptJoinRequest$default(MeetingController controller, boolean acceptAll, List participantIds,
            Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: acceptJoinRequest");
        }
        return controller.acceptJoinRequest((mask & 1) != 0 ? false : acceptAll,
                (mask & 2) != 0 ? CollectionsKt.emptyList() : participantIds, continuation);
    }

    /**
     * participantId is the only parameter, so bit 1 selects its default.
     */
    static long getParticipantColor$default(MeetingController controller, String participantId, int mask,
            Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getParticipantColor");
        }
        // An omitted participantId becomes the empty string, so getParticipantColor must accept ""
        // as an id.
        return controller.getParticipantColor((mask & 1) != 0 ? "" : participantId);
    }

    /**
     * isHost sits at position 4, after meetingKey, sessionKey, userId and userName, so it maps to
     * 0x10 (1 << 4); isWebinar has no default here.
     */
    static Object getNewMeetingDetails$default(MeetingController controller, String meetingKey, String sessionKey,
            String userId, String userName, boolean isHost, boolean isWebinar, Continuation continuation, int mask,
            Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNewMeetingDetails");
        }
        // An omitted isHost becomes false.
        return controller.getNewMeetingDetails(meetingKey, sessionKey, userId, userName,
                (mask & 0x10) != 0 ? false : isHost, isWebinar, continuation);
    }

    /**
     * Members that return MeetingResult report failure through that wrapper instead of throwing;
     * callers have to check it before using the flow or value inside.
     */
    @NotNull
    MeetingResult<Flow<Boolean>> observeHandRaised();

    @NotNull
    MeetingMember getLocalParticipant();

    @NotNull
    MeetingResult<Unit> updateHlsState(@NotNull HlsState hlsState);

    @NotNull
    MeetingResult<Flow<IxvaLorDetails>> observeIxvaLorDetails();

    @NotNull
    MeetingResult<ConfigResponse> configResponse();

    /**
     * Members taking a Continuation are suspend functions seen from Java; the Object they return
     * is either the result or the coroutine suspension marker.
     */
    @Nullable
    Object joinMeeting(boolean isRejoin, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    SharedFlow<List<MeetingReaction>> reactions();

    @NotNull
    MeetingResult<SessionInfo> getSessionInfo();

    @Nullable
    Object deleteMessage(@NotNull String messageId, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    /**
     * scheduleId may be null; through the bridge an omitted scheduleId is also passed as null.
     */
    @Nullable
    Object getScheduledMeetingDetails(@NotNull String meetingKey, @NotNull String sessionKey, @NotNull String userId,
            @NotNull String userName, @NotNull String email, @NotNull String token, boolean isHost, boolean isWebinar,
            @Nullable String scheduleId, @NotNull Continuation<? super MeetingResult<MeetingDetails>> continuation);

    boolean isHost();

    @NotNull
    MeetingResult<Flow<String>> joinRequestsFlow();

    @Nullable
    Object muteParticipant(@NotNull String participantId,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Unit> selectAudioOutputDevice(@Nullable AudioOutputDevice device);

    void bindView(@NotNull MeetingActionType actionType, @NotNull InviteResponse inviteResponse);

    @Nullable
    Object disconnect(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object admitParticipant(@NotNull String participantId,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object updateVideoSubscriptions(@NotNull List<VideoSubscription> subscriptions,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Unit> cancelMeeting();

    @NotNull
    MeetingResult<Flow<Long>> durationFlow();

    @Nullable
    Object startCamera(@NotNull VideoCaptureSpecs captureSpecs,
            @NotNull Continuation<? super MeetingResult<VideoCaptureResult>> continuation);

    @Nullable
    Object performLockAction(@NotNull LockAction lockAction,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object pinParticipant(@NotNull String participantId,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Flow<Boolean>> observeHost();

    void initSdk(@NotNull Context context);

    @Nullable
    Object unpinParticipant(@NotNull String participantId,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object reconnect(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<StateFlow<Boolean>> hostStateFlow();

    @NotNull
    MeetingResult<Unit> toggleCamera();

    void addParticipant(@NotNull MeetingMember member);

    void updateReconnectState(@NotNull ReconnectState state);

    @NotNull
    MeetingResult<Flow<BreakOutRoomDetails>> breakoutState();

    @NotNull
    MeetingConfigurations getMeetingConfigurations();

    void updateParticipant(@NotNull MeetingMember member);

    void clearCache();

    @NotNull
    MeetingResult<Unit> showDialog(@NotNull MeetingDialog dialog, boolean replace);

    @Nullable
    Object handleSessionEvent(@NotNull SessionEvent event, @NotNull SessionInfo sessionInfo,
            @NotNull Continuation<? super MeetingResult<MeetingDetails>> continuation);

    @NotNull
    MeetingResult<Flow<Boolean>> observeRecording();

    @Nullable
    Object joinByCode(@NotNull String meetingCode, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Flow<MeetingMember>> hostFlow();

    @Nullable
    Object removeParticipants(@NotNull List<String> participantIds,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    int getParticipantCount();

    @NotNull
    StateFlow<ReconnectState> reconnectState();

    @Nullable
    Object setAudioEnabled(boolean enabled, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    boolean isInMeeting();

    @NotNull
    MeetingResult<Flow<RecordingNotifierDataModel>> recordingNotifierFlow();

    @Nullable
    Object fetchAudioState(@NotNull Continuation<? super MeetingResult<? extends CameraPosition>> continuation);

    @NotNull
    CallRole getCallRole();

    /**
     * Unlike most suspend members, this one declares InterruptedException, so Java callers must
     * handle it.
     */
    @Nullable
    Object executeJoinCommand(@NotNull MeetingEvent.HlsToZvp command,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation) throws InterruptedException;

    @NotNull
    StateFlow<Boolean> microphoneState();

    @Nullable
    Object refreshToken(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    StateFlow<Boolean> cameraState();

    @Nullable
    Object updateVideoResolution(int width, int height,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Flow<MemberNotifierData>> memberNotifierFlow();

    @Nullable
    Object endForAll(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object executeStopCommand(@NotNull MeetingEvent.ZvpToHls command, @NotNull SessionInfo sessionInfo,
            @NotNull Continuation<? super MeetingResult<MeetingDetails>> continuation);

    @NotNull
    MeetingResult<Flow<MemberNotifierData>> filteredNotifierFlow(@NotNull MemberFilter filter);

    @Nullable
    Object endSession(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    void removeParticipant(@NotNull MeetingMember member);

    @NotNull
    StateFlow<CameraPosition> cameraPosition();

    @Nullable
    Object executeCreateCommand(@NotNull MeetingEvent.HlsToZvp command, @NotNull SessionInfo sessionInfo,
            @NotNull Continuation<? super MeetingResult<MeetingDetails>> continuation);

    @Nullable
    Object setVideoEnabled(boolean enabled, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object updateTitle(@NotNull String title, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object updateSessionInfo(@NotNull SessionInfo sessionInfo,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Flow<RestrictionState>> restrictionStateFlow();

    @Nullable
    Object logout(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    StateFlow<SessionSettings> sessionSettings();

    void setMeetingState(@NotNull PermissionRequest request);

    @Nullable
    Object updateMeetingData(@NotNull Context context, boolean enabled,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object sendMessage(@NotNull String message, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object leaveMeeting(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Unit> showMessage(@NotNull String message);

    @NotNull
    Flow<Boolean> showSpinner();

    /**
     * Declares InterruptedException as well.
     */
    @Nullable
    Object dispatchSessionEvent(@NotNull SessionEvent event,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation) throws InterruptedException;

    /**
     * Declares InterruptedException as well.
     */
    @Nullable
    Object requestRecording(@NotNull RoomState roomState,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation) throws InterruptedException;

    @NotNull
    MeetingResult<Flow<WebinarChatInfo>> webinarChat();

    @NotNull
    MeetingResult<Flow<CallType>> callTypeFlow();

    void setScaleMode(@NotNull ScaleMode scaleMode);

    @Nullable
    Object startRecording(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Flow<RequestStatus>> requestStatusFlow();

    @Nullable
    Object createMeeting(@NotNull Context context, @NotNull RtcpMeetingCredentialsResponse credentials,
            @NotNull String meetingKey, @NotNull MeetingAction action,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Flow<List<AudioOutputDevice>>> audioOutputDevices();

    @NotNull
    MeetingResult<Unit> hideBottomSheet(@NotNull BottomSheetState sheet);

    @NotNull
    MeetingResult<StateFlow<LockState>> lockState();

    void addCallback(@NotNull ScreenStatus callback);

    /**
     * The bridge fills in notify as true and force as false when they are omitted.
     */
    @Nullable
    Object updateVideoState(boolean enabled, boolean notify, boolean force,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object stopRecording(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    RtcpMeetingPreference getMeetingPreference();

    void trackEvent(@NotNull AnalyticsEvent event, @NotNull JSONObject properties);

    @NotNull
    MeetingResult<Flow<List<MeetingMember>>> observeAllParticipants();

    @NotNull
    SharedFlow<PresentationEvent> presentationEvents();

    void updateSessionState(@NotNull SessionState state);

    @NotNull
    MeetingResult<Flow<MeetingMember>> spotlightFlow();

    void bindLayout(@NotNull LayoutDataResponse layout);

    @NotNull
    MeetingResult<StateFlow<List<RemoteVideo>>> remoteVideos();

    @NotNull
    MeetingResult<Flow<MeetingMember>> pinnedParticipantFlow();

    @Nullable
    Object getNewMeetingDetails(@NotNull String meetingKey, @NotNull String sessionKey, @NotNull String userId,
            @NotNull String userName, boolean isHost, boolean isWebinar,
            @NotNull Continuation<? super MeetingResult<MeetingDetails>> continuation);

    /**
     * The color comes back as a long; the bridge passes "" when participantId is omitted.
     */
    long getParticipantColor(@NotNull String participantId);

    @Nullable
    Object startMeeting(@NotNull String meetingKey, @NotNull String userName, boolean isWebinar,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object handleEvent(@NotNull String event, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    StateFlow<List<BottomSheetState>> bottomSheets();

    @NotNull
    MeetingResult<Unit> showBottomSheet(@NotNull BottomSheetState sheet, boolean replace);

    @NotNull
    MeetingResult<Flow<Set<ActiveBadge>>> activeBadges();

    @NotNull
    StateFlow<List<MeetingDialog>> dialogs();

    @Nullable
    Object setRoom(@NotNull String roomId, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Flow<List<MeetingMember>>> observeAttendees();

    @Nullable
    Object setSpotlightEnabled(boolean enabled, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    boolean isConnected();

    @Nullable
    MeetingDetails getCurrentMeetingDetails();

    /**
     * onResult receives the target and a Boolean flag for that target.
     */
    void requestCapture(@NotNull Context context, @NotNull CaptureTarget target, boolean enabled,
            @NotNull Function2<? super CaptureTarget, ? super Boolean, Unit> onResult);

    boolean isSheetShowing(@NotNull BottomSheetState sheet);

    @Nullable
    Object muteAll(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<StateFlow<Boolean>> hostParticipantFlow();

    @NotNull
    MeetingResult<Flow<MediaPermissionNotifierData>> mediaPermissionFlow();

    @NotNull
    StateFlow<PermissionRequest> permissionRequests();

    @Nullable
    Object sendMessageContent(@NotNull String content, @NotNull ShareContentType type,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object startScreenShare(@NotNull Intent data, @NotNull MediaProjection.Callback callback,
            @NotNull VideoCaptureSpecs captureSpecs, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object fetchMeetingStatus(@NotNull Continuation<? super MeetingResult<ChatParamsRequest>> continuation);

    @NotNull
    MeetingResult<Flow<List<MeetingMember>>> observeHandRaisers();

    /**
     * onGranted may be null, and the bridge passes null when it is omitted.
     */
    void checkPermissionAndChangeState(boolean enable, @NotNull Context context, @NotNull MediaType2 mediaType,
            @Nullable Function0<Unit> onGranted);

    @NotNull
    StateFlow<SessionExpiryDurationData> sessionExpiry();

    @Nullable
    Object postEvent(@NotNull HandRaiseState state, @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    void clearErrors();

    @Nullable
    Object stopScreenShare(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object performRecordingAction(@NotNull RecordingAction action,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    /**
     * rejectAll and participantIds both come in; through the bridge they default to false and an
     * empty list.
     */
    @Nullable
    Object rejectJoinRequest(boolean rejectAll, @NotNull List<String> participantIds,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    /**
     * The result pairs the meeting details with a String.
     */
    @Nullable
    Object createMeetingDetails(@NotNull String meetingKey, @NotNull String sessionKey, @NotNull String userId,
            @NotNull String userName, @Nullable String email, @Nullable String token, @NotNull CallRole callRole,
            boolean isWebinar,
            @NotNull Continuation<? super MeetingResult<Pair<MeetingDetails, String>>> continuation);

    @NotNull
    MeetingResult<Flow<MemberNotifierData>> hostNotifierFlow();

    @Nullable
    Object lowerAllHands(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Flow<SessionState>> sessionStateFlow();

    void registerCallback(@NotNull ScreenStatus callback, @NotNull String key);

    /**
     * email and token may be null here, unlike in getScheduledMeetingDetails.
     */
    @Nullable
    Object getMeetingDetails(@NotNull String meetingKey, @NotNull String sessionKey, @NotNull String userId,
            @NotNull String userName, @Nullable String email, @Nullable String token, boolean isHost,
            boolean isWebinar, @NotNull Continuation<? super MeetingResult<MeetingDetails>> continuation);

    @NotNull
    MeetingResult<Unit> hideAllDialogs();

    @NotNull
    MeetingResult<StateFlow<Boolean>> handRaisedStateFlow();

    void clearSession();

    @NotNull
    MeetingResult<Flow<StreamType>> streamTypeFlow();

    @Nullable
    Object switchCamera(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Flow<BluetoothConfig>> bluetoothConfigFlow();

    @Nullable
    Object shareContent(@NotNull String content, @NotNull ShareContentType type,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object renameUser(boolean isSelf, @NotNull String participantId, @NotNull String name,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    /**
     * Declares InterruptedException, like the other execute and dispatch commands.
     */
    @Nullable
    Object executeEndCommand(@NotNull MeetingEvent.ZvpToHls command,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation) throws InterruptedException;

    @NotNull
    MeetingResult<Flow<Integer>> unreadMessageCount();

    @NotNull
    MeetingResult<Flow<String>> passwordFlow();

    @NotNull
    MeetingResult<StateFlow<HlsState>> hlsState();

    @NotNull
    MeetingResult<StateFlow<List<RemoteVideo>>> screenShareVideos();

    @Nullable
    Object updateMediaPermissions(@NotNull String participantId, @NotNull Map<MediaKind, Boolean> permissions,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    StateFlow<Boolean> screenShareState();

    @Nullable
    Object fetchLeaveOptions(@NotNull String whiteboardId,
            @NotNull Continuation<? super MeetingResult<WhiteboardData>> continuation);

    void release();

    @NotNull
    MeetingResult<Unit> hideDialog(@NotNull MeetingDialog dialog);

    void setScreenShareEnabled(boolean enabled);

    void unregisterCallback(@NotNull ScreenStatus callback);

    void resetSession();

    boolean isScreenSharing();

    @NotNull
    MeetingResult<StateFlow<ControllerState>> controllerState();

    @NotNull
    MeetingResult<Flow<Boolean>> observeLoading();

    void setHostControl(boolean enabled);

    void applyLeaveOptions(@NotNull Context context, @NotNull WhiteboardData whiteboardData);

    @Nullable
    Object spotlightParticipant(@NotNull String participantId,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @Nullable
    Object retryConnection(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Flow<List<MeetingMember>>> observePanelists();

    @Nullable
    Object submitReport(@NotNull String participantId, @NotNull Map<ReportField, String> fields,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    /**
     * Mirrors rejectJoinRequest: the bridge defaults to false and an empty list.
     */
    @Nullable
    Object acceptJoinRequest(boolean acceptAll, @NotNull List<String> participantIds,
            @NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    StateFlow<MeetingMember> activeSpeaker();

    @Nullable
    Object initMeeting(@NotNull RtcpMeetingCredentialsResponse credentials, @NotNull String meetingKey,
            @NotNull String userName, @NotNull MeetingAction action, @NotNull String sessionKey,
            @NotNull UserType userType, @NotNull String token,
            @NotNull Continuation<? super MeetingResult<String>> continuation);

    @Nullable
    Object refreshMeetingDetails(@NotNull SessionInfo sessionInfo,
            @NotNull Continuation<? super MeetingResult<MeetingDetails>> continuation);

    void setParticipantMuted(@NotNull String participantId, boolean muted);

    @NotNull
    MeetingResult<Unit> clearBottomSheets();

    @Nullable
    Object leaveBreakoutRoom(@NotNull Continuation<? super MeetingResult<Unit>> continuation);

    @NotNull
    MeetingResult<Flow<List<KnockingParticipant>>> knockingParticipants();

    // Forwards to the interface's default-argument bridges.
    final class MeetingControllerDefaults {
        public static Object acceptJoinRequest$default(MeetingController controller, boolean acceptAll,
                List participantIds, Continuation continuation, int mask, Object marker) {
            return MeetingController.acceptJoinRequest$default(controller, acceptAll, participantIds, continuation,
                    mask, marker);
        }

        public static void checkPermissionAndChangeState$default(MeetingController controller, boolean enable,
                Context context, MediaType2 mediaType, Function0 onGranted, int mask, Object marker) {
            MeetingController.checkPermissionAndChangeState$default(controller, enable, context, mediaType,
                    onGranted, mask, marker);
        }

        public static Object getMeetingDetails$default(MeetingController controller, String meetingKey,
                String sessionKey, String userId, String userName, String email, String token, boolean isHost,
                boolean isWebinar, Continuation continuation, int mask, Object marker) {
            return MeetingController.getMeetingDetails$default(controller, meetingKey, sessionKey, userId, userName,
                    email, token, isHost, isWebinar, continuation, mask, marker);
        }

        public static Object getNewMeetingDetails$default(MeetingController controller, String meetingKey,
                String sessionKey, String userId, String userName, boolean isHost, boolean isWebinar,
                Continuation continuation, int mask, Object marker) {
            return MeetingController.getNewMeetingDetails$default(controller, meetingKey, sessionKey, userId,
                    userName, isHost, isWebinar, continuation, mask, marker);
        }

        public static long getParticipantColor$default(MeetingController controller, String participantId,
                int mask, Object marker) {
            return MeetingController.getParticipantColor$default(controller, participantId, mask, marker);
        }

        public static Object getScheduledMeetingDetails$default(MeetingController controller, String meetingKey,
                String sessionKey, String userId, String userName, String email, String token, boolean isHost,
                boolean isWebinar, String scheduleId, Continuation continuation, int mask, Object marker) {
            return MeetingController.getScheduledMeetingDetails$default(controller, meetingKey, sessionKey, userId,
                    userName, email, token, isHost, isWebinar, scheduleId, continuation, mask, marker);
        }

        public static Object initMeeting$default(MeetingController controller,
                RtcpMeetingCredentialsResponse credentials, String meetingKey, String userName, MeetingAction action,
                String sessionKey, UserType userType, String token, Continuation continuation, int mask,
                Object marker) {
            return MeetingController.initMeeting$default(controller, credentials, meetingKey, userName, action,
                    sessionKey, userType, token, continuation, mask, marker);
        }

        public static Object rejectJoinRequest$default(MeetingController controller, boolean rejectAll,
                List participantIds, Continuation continuation, int mask, Object marker) {
            return MeetingController.rejectJoinRequest$default(controller, rejectAll, participantIds, continuation,
                    mask, marker);
        }

        public static Object renameUser$default(MeetingController controller, boolean isSelf, String participantId,
                String name, Continuation continuation, int mask, Object marker) {
            return MeetingController.renameUser$default(controller, isSelf, participantId, name, continuation, mask,
                    marker);
        }

        public static MeetingResult showBottomSheet$default(MeetingController controller, BottomSheetState sheet,
                boolean replace, int mask, Object marker) {
            return MeetingController.showBottomSheet$default(controller, sheet, replace, mask, marker);
        }

        public static MeetingResult showDialog$default(MeetingController controller, MeetingDialog dialog,
                boolean replace, int mask, Object marker) {
            return MeetingController.showDialog$default(controller, dialog, replace, mask, marker);
        }

        public static Object startMeeting$default(MeetingController controller, String meetingKey, String userName,
                boolean isWebinar, Continuation continuation, int mask, Object marker) {
            return MeetingController.startMeeting$default(controller, meetingKey, userName, isWebinar, continuation,
                    mask, marker);
        }

        public static Object updateVideoState$default(MeetingController controller, boolean enabled, boolean notify,
                boolean force, Continuation continuation, int mask, Object marker) {
            return MeetingController.updateVideoState$default(controller, enabled, notify, force, continuation, mask,
                    marker);
        }
    }
}
