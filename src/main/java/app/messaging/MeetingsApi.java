/*
 * Declares the remote calls for meetings, recordings, contacts, chat, accounts and settings, each
 * built around one request argument and finishing through a trailing Continuation in the Kotlin
 * suspend-function shape. In that shape the returned Object is either the finished value or the
 * coroutine suspension marker. Most calls resolve to a Result2 around a typed model, and ten
 * status-only operations resolve to a Result2 of some StatusResult subtype. getServerConfig
 * resolves to its value directly, four calls deliver their data through a callback instead, and
 * the interface holds no state.
 */
package app.messaging;

import app.errors.RequestError;
import app.meeting.data.AccountInfo;
import app.meeting.data.ServerConfig;
import app.meeting.entity.ChatMessage;
import app.meeting.entity.MeetingEntry;
import app.meeting.model.AttendanceReport;
import app.meeting.model.BreakoutRooms;
import app.meeting.model.CalendarEvents;
import app.meeting.model.ChatSettings;
import app.meeting.model.ClientConfig;
import app.meeting.model.ContactList;
import app.meeting.model.CountryList;
import app.meeting.model.DeviceList;
import app.meeting.request.IxvaLorInfo;
import app.meeting.model.FeatureSet;
import app.meeting.model.GroupList;
import app.meeting.model.HandoutList;
import app.meeting.model.JoinMeetingResult;
import app.meeting.model.LanguageList;
import app.meeting.model.LanguagesRequest;
import app.meeting.model.LiveStreamInfo;
import app.meeting.model.LobbyStatus;
import app.meeting.model.LoginResult;
import app.meeting.model.MeetingAccess;
import app.meeting.model.MeetingDetails;
import app.meeting.model.MeetingHistory;
import app.meeting.model.MeetingInfo;
import app.meeting.model.MeetingInvite;
import app.meeting.model.MeetingLink;
import app.meeting.model.MeetingSecurity;
import app.meeting.model.MeetingSettings;
import app.meeting.model.MeetingStats;
import app.meeting.model.MeetingStatus;
import app.meeting.model.MeetingToken;
import app.meeting.model.NotificationList;
import app.meeting.model.ParticipantList;
import app.meeting.model.PastMeetings;
import app.meeting.model.PollList;
import app.meeting.model.QuestionList;
import app.meeting.model.RecordingDetails;
import app.meeting.model.RecordingList;
import app.meeting.model.RoleList;
import app.meeting.model.RoomInfo;
import app.meeting.model.SessionStatus;
import app.meeting.model.StartMeetingResult;
import app.meeting.model.Subscription;
import app.meeting.model.TimeZoneList;
import app.meeting.model.Transcript;
import app.meeting.model.UpcomingMeetings;
import app.meeting.model.UserProfile;
import app.meeting.model.UserProfileUpdate;
import app.meeting.model.UserSettings;
import app.meeting.model.UserSettingsUpdate;
import app.meeting.model.WhiteboardInfo;
import app.meeting.report.MeetingReport;
import app.meeting.request.AccountRequest;
import app.meeting.request.AttendanceRequest;
import app.meeting.request.AvatarRequest;
import app.meeting.request.BreakoutRoomsRequest;
import app.meeting.request.CalendarRequest;
import app.meeting.request.ChatHistoryRequest;
import app.meeting.request.ChatSettingsRequest;
import app.meeting.request.ConfigRequest;
import app.meeting.request.ContactsRequest;
import app.meeting.request.CountriesRequest;
import app.meeting.request.DeleteMeetingRequest;
import app.meeting.request.DeleteRecordingRequest;
import app.meeting.request.DevicesRequest;
import app.meeting.request.IxvaLorRequest;
import app.meeting.request.DuplicateMeetingRequest;
import app.meeting.request.EditMeetingRequest;
import app.meeting.request.FeaturesRequest;
import app.meeting.request.FeedbackRequest;
import app.meeting.request.GroupsRequest;
import meeting.request.HandoutsRequest;
import app.meeting.request.HistoryRequest;
import app.meeting.request.InstantMeetingRequest;
import app.meeting.request.InvitationRequest;
import app.meeting.request.InviteRequest;
import meeting.request.JoinMeetingRequest;
import app.meeting.request.LiveStreamRequest;
import app.meeting.request.LobbyRequest;
import app.meeting.request.LockMeetingRequest;
import app.meeting.request.LoginRequest;
import app.meeting.request.MeetingActionRequest;
import app.meeting.request.MeetingDetailsRequest;
import app.meeting.request.MeetingEntryRequest;
import meeting.request.MeetingKeyRequest;
import app.meeting.request.MeetingReportRequest;
import app.meeting.request.MeetingSettingsRequest;
import meeting.request.MeetingTokenRequest;
import app.meeting.request.NotificationsRequest;
import app.meeting.request.ParticipantsRequest;
import app.meeting.request.PastMeetingsRequest;
import app.meeting.request.PollsRequest;
import app.meeting.request.QuestionsRequest;
import app.meeting.request.RecordingRequest;
import app.meeting.request.RecordingsRequest;
import app.meeting.request.RemoveContactRequest;
import app.meeting.request.RemoveParticipantRequest;
import app.meeting.request.RolesRequest;
import app.meeting.request.RoomInfoRequest;
import app.meeting.request.ScheduleMeetingRequest;
import app.meeting.request.SessionStatusRequest;
import meeting.request.StartMeetingRequest;
import app.meeting.request.StatsRequest;
import app.meeting.request.StatusResult;
import app.meeting.request.SubscriptionRequest;
import app.meeting.request.TimeZonesRequest;
import app.meeting.request.TranscriptRequest;
import app.meeting.request.UpcomingMeetingsRequest;
import app.meeting.request.UpdateMeetingRequest;
import app.meeting.request.UploadRequest;
import app.meeting.request.WhiteboardRequest;
import app.network3.Result2;

import app.meta3.t2_2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import pi0.l_2;
import pi0.m_2;

public interface MeetingsApi {
    /**
     * Its result type comes from the report package rather than the model package that most of the
     * other results come from.
     */
    @m_2
    Object getMeetingReport(@l_2 MeetingReportRequest request, @l_2 Continuation<? super Result2<MeetingReport>> continuation);

    @m_2
    Object getMeetingDetails(@l_2 MeetingDetailsRequest request, @l_2 Continuation<? super Result2<MeetingDetails>> continuation);

    /**
     * Takes a UserSettingsUpdate but resolves to the full UserSettings, so the caller receives the
     * resulting settings rather than a bare status.
     */
    @m_2
    Object updateUserSettings(@l_2 UserSettingsUpdate request, @l_2 Continuation<? super Result2<UserSettings>> continuation);

    /**
     * Follows the same pattern as updateUserSettings: the update goes in and the whole UserProfile
     * comes back.
     */
    @m_2
    Object updateUserProfile(@l_2 UserProfileUpdate request, @l_2 Continuation<? super Result2<UserProfile>> continuation);

    /**
     * Lists recordings with RecordingsRequest. A single recording's details come from
     * getRecordingDetails with the singular RecordingRequest, and deletion uses its own
     * DeleteRecordingRequest.
     */
    @m_2
    Object getRecordings(@l_2 RecordingsRequest request, @l_2 Continuation<? super Result2<RecordingList>> continuation);

    /**
     * Both the IxvaLorRequest argument and the IxvaLorInfo result are imported from the request
     * package.
     */
    @m_2
    Object getIxvaLorNumbers(@l_2 IxvaLorRequest request, @l_2 Continuation<? super Result2<IxvaLorInfo>> continuation);

    /**
     * The wildcard lets an implementation resolve with any StatusResult subtype, so callers can
     * rely only on what StatusResult itself declares; the other status-only calls have the same
     * shape.
     */
    @m_2
    Object deleteMeeting(@l_2 DeleteMeetingRequest request, @l_2 Continuation<? super Result2<? extends StatusResult>> continuation);

    /**
     * Fetches an invite with InviteRequest, whereas sendInvitations takes the separate
     * InvitationRequest type.
     */
    @m_2
    Object getMeetingInvite(@l_2 InviteRequest request, @l_2 Continuation<? super Result2<MeetingInvite>> continuation);

    @m_2
    Object deleteRecording(@l_2 DeleteRecordingRequest request, @l_2 Continuation<? super Result2<? extends StatusResult>> continuation);

    /**
     * Scheduling, instant creation, editing and duplication all resolve to MeetingInfo, so one
     * handler can consume the result of any of them.
     */
    @m_2
    Object scheduleMeeting(@l_2 ScheduleMeetingRequest request, @l_2 Continuation<? super Result2<MeetingInfo>> continuation);

    @m_2
    Object createInstantMeeting(@l_2 InstantMeetingRequest request, @l_2 Continuation<? super Result2<MeetingInfo>> continuation);

    /**
     * Shares JoinMeetingRequest and JoinMeetingResult with joinMeetingAsGuest, which takes a
     * display name and an email as separate arguments next to the request.
     */
    @m_2
    Object joinMeeting(@l_2 JoinMeetingRequest request, @l_2 Continuation<? super Result2<JoinMeetingResult>> continuation);

    /**
     * refreshParticipants has exactly the same request and result types, so the two are
     * interchangeable at the type level.
     */
    @m_2
    Object getParticipants(@l_2 ParticipantsRequest request, @l_2 Continuation<? super Result2<ParticipantList>> continuation);

    @m_2
    Object getSessionStatus(@l_2 SessionStatusRequest request, @l_2 Continuation<? super Result2<SessionStatus>> continuation);

    /**
     * Reports only a status, whereas editMeeting resolves to the edited MeetingInfo.
     */
    @m_2
    Object updateMeeting(@l_2 UpdateMeetingRequest request, @l_2 Continuation<? super Result2<? extends StatusResult>> continuation);

    @m_2
    Object getMeetingToken(@l_2 MeetingTokenRequest request, @l_2 Continuation<? super Result2<MeetingToken>> continuation);

    @m_2
    Object getPolls(@l_2 PollsRequest request, @l_2 Continuation<? super Result2<PollList>> continuation);

    /**
     * MeetingHistory here and PastMeetings from getPastMeetings are separate result types with
     * separate request types.
     */
    @m_2
    Object getMeetingHistory(@l_2 HistoryRequest request, @l_2 Continuation<? super Result2<MeetingHistory>> continuation);

    @m_2
    Object getMeetingSettings(@l_2 MeetingSettingsRequest request, @l_2 Continuation<? super Result2<MeetingSettings>> continuation);

    @m_2
    Object getSubscription(@l_2 SubscriptionRequest request, @l_2 Continuation<? super Result2<Subscription>> continuation);

    @m_2
    Object getRoomInfo(@l_2 RoomInfoRequest request, @l_2 Continuation<? super Result2<RoomInfo>> continuation);

    @m_2
    Object getContacts(@l_2 ContactsRequest request, @l_2 Continuation<? super Result2<ContactList>> continuation);

    /**
     * The message list and any RequestError reach the caller through the callback's two arguments.
     * The continuation completes with the same t2_2 type the callback returns, not with the
     * messages.
     */
    @m_2
    Object loadChatHistory(@l_2 ChatHistoryRequest request, @l_2 Function2<? super ArrayList<ChatMessage>, ? super RequestError, t2_2> callback,
            @l_2 Continuation<? super t2_2> continuation);

    @m_2
    Object getCountries(@l_2 CountriesRequest request, @l_2 Continuation<? super Result2<CountryList>> continuation);

    /**
     * Like removeContact, this resolves to a StatusResult only, so the result never carries an
     * updated list.
     */
    @m_2
    Object removeParticipant(@l_2 RemoveParticipantRequest request, @l_2 Continuation<? super Result2<? extends StatusResult>> continuation);

    /**
     * Takes the same MeetingKeyRequest as getMeetingSecurity, so one request value can serve both
     * lookups.
     */
    @m_2
    Object getMeetingAccess(@l_2 MeetingKeyRequest request, @l_2 Continuation<? super Result2<MeetingAccess>> continuation);

    /**
     * Resolves to StartMeetingResult, a different type from the MeetingInfo that scheduling or
     * instant creation returns.
     */
    @m_2
    Object startMeeting(@l_2 StartMeetingRequest request, @l_2 Continuation<? super Result2<StartMeetingResult>> continuation);

    @m_2
    Object getCalendarEvents(@l_2 CalendarRequest request, @l_2 Continuation<? super Result2<CalendarEvents>> continuation);

    @m_2
    Object getLiveStreamInfo(@l_2 LiveStreamRequest request, @l_2 Continuation<? super Result2<LiveStreamInfo>> continuation);

    @m_2
    Object lockMeeting(@l_2 LockMeetingRequest request, @l_2 Continuation<? super Result2<? extends StatusResult>> continuation);

    @m_2
    Object getWhiteboard(@l_2 WhiteboardRequest request, @l_2 Continuation<? super Result2<WhiteboardInfo>> continuation);

    @m_2
    Object getFeatures(@l_2 FeaturesRequest request, @l_2 Continuation<? super Result2<FeatureSet>> continuation);

    /**
     * The two extra Strings sit between the request and the continuation, so positional callers
     * must keep that order: name first, then email.
     */
    @m_2
    Object joinMeetingAsGuest(@l_2 JoinMeetingRequest request, @l_2 String displayName, @l_2 String email,
            @l_2 Continuation<? super Result2<JoinMeetingResult>> continuation);

    // Returns the configuration directly, without a result wrapper
    @m_2
    Object getServerConfig(@l_2 ConfigRequest request, @l_2 Continuation<? super ServerConfig> continuation);

    @m_2
    Object refreshParticipants(@l_2 ParticipantsRequest request, @l_2 Continuation<? super Result2<ParticipantList>> continuation);

    @m_2
    Object getMeetingStats(@l_2 StatsRequest request, @l_2 Continuation<? super Result2<MeetingStats>> continuation);

    @m_2
    Object sendInvitations(@l_2 InvitationRequest request, @l_2 Continuation<? super Result2<? extends StatusResult>> continuation);

    @m_2
    Object editMeeting(@l_2 EditMeetingRequest request, @l_2 Continuation<? super Result2<MeetingInfo>> continuation);

    @m_2
    Object getUpcomingMeetings(@l_2 UpcomingMeetingsRequest request, @l_2 Continuation<? super Result2<UpcomingMeetings>> continuation);

    @m_2
    Object submitFeedback(@l_2 FeedbackRequest request, @l_2 Continuation<? super Result2<? extends StatusResult>> continuation);

    @m_2
    Object getHandouts(@l_2 HandoutsRequest request, @l_2 Continuation<? super Result2<HandoutList>> continuation);

    @m_2
    Object getLobbyStatus(@l_2 LobbyRequest request, @l_2 Continuation<? super Result2<LobbyStatus>> continuation);

    @m_2
    Object getTranscript(@l_2 TranscriptRequest request, @l_2 Continuation<? super Result2<Transcript>> continuation);

    @m_2
    Object getAccountInfo(@l_2 AccountRequest request, @l_2 Continuation<? super Result2<AccountInfo>> continuation);

    @m_2
    Object getPastMeetings(@l_2 PastMeetingsRequest request, @l_2 Continuation<? super Result2<PastMeetings>> continuation);

    @m_2
    Object getMeetingSecurity(@l_2 MeetingKeyRequest request, @l_2 Continuation<? super Result2<MeetingSecurity>> continuation);

    @m_2
    Object getMeetingRoles(@l_2 RolesRequest request, @l_2 Continuation<? super Result2<RoleList>> continuation);

    @m_2
    Object getTimeZones(@l_2 TimeZonesRequest request, @l_2 Continuation<? super Result2<TimeZoneList>> continuation);

    /**
     * Uses the same callback pattern as loadChatHistory, with a single MeetingEntry in place of
     * the message list.
     */
    @m_2
    Object loadMeetingEntry(@l_2 MeetingEntryRequest request, @l_2 Function2<? super MeetingEntry, ? super RequestError, t2_2> callback,
            @l_2 Continuation<? super t2_2> continuation);

    /**
     * This is the only call whose sole input is a raw String rather than a request object.
     */
    @m_2
    Object resolveMeetingLink(@l_2 String link, @l_2 Continuation<? super Result2<MeetingLink>> continuation);

    @m_2
    Object getBreakoutRooms(@l_2 BreakoutRoomsRequest request, @l_2 Continuation<? super Result2<BreakoutRooms>> continuation);

    /**
     * The outcome arrives through a four-argument callback (a LoginResult, two Strings and a
     * RequestError), while the continuation again completes with t2_2.
     */
    @m_2
    Object authenticate(@l_2 LoginRequest request,
            @l_2 Function4<? super LoginResult, ? super String, ? super String, ? super RequestError, t2_2> callback,
            @l_2 Continuation<? super t2_2> continuation);

    @m_2
    Object getGroups(@l_2 GroupsRequest request, @l_2 Continuation<? super Result2<GroupList>> continuation);

    @m_2
    Object getQuestions(@l_2 QuestionsRequest request, @l_2 Continuation<? super Result2<QuestionList>> continuation);

    @m_2
    Object removeContact(@l_2 RemoveContactRequest request, @l_2 Continuation<? super Result2<? extends StatusResult>> continuation);

    @m_2
    Object getAttendanceReport(@l_2 AttendanceRequest request, @l_2 Continuation<? super Result2<AttendanceReport>> continuation);

    @m_2
    Object getNotifications(@l_2 NotificationsRequest request, @l_2 Continuation<? super Result2<NotificationList>> continuation);

    @m_2
    Object getDevices(@l_2 DevicesRequest request, @l_2 Continuation<? super Result2<DeviceList>> continuation);

    @m_2
    Object getChatSettings(@l_2 ChatSettingsRequest request, @l_2 Continuation<? super Result2<ChatSettings>> continuation);

    @m_2
    Object duplicateMeeting(@l_2 DuplicateMeetingRequest request, @l_2 Continuation<? super Result2<MeetingInfo>> continuation);

    /**
     * cancelMeeting and getMeetingStatus both take MeetingActionRequest; the first only reports
     * status, and the second resolves to a MeetingStatus.
     */
    @m_2
    Object cancelMeeting(@l_2 MeetingActionRequest request, @l_2 Continuation<? super Result2<? extends StatusResult>> continuation);

    /**
     * Shares ConfigRequest with getServerConfig, but wraps its ClientConfig in Result2.
     */
    @m_2
    Object getClientConfig(@l_2 ConfigRequest request, @l_2 Continuation<? super Result2<ClientConfig>> continuation);

    @m_2
    Object getRecordingDetails(@l_2 RecordingRequest request, @l_2 Continuation<? super Result2<RecordingDetails>> continuation);

    /**
     * Reports only a status; nothing about the uploaded file comes back.
     */
    @m_2
    Object uploadAvatar(@l_2 AvatarRequest request, @l_2 Continuation<? super Result2<? extends StatusResult>> continuation);

    @m_2
    Object getLanguages(@l_2 LanguagesRequest request, @l_2 Continuation<? super Result2<LanguageList>> continuation);

    @m_2
    Object getMeetingStatus(@l_2 MeetingActionRequest request, @l_2 Continuation<? super Result2<MeetingStatus>> continuation);

    /**
     * The Function3 callback receives two Strings and a RequestError, and the continuation
     * completes with t2_2.
     */
    @m_2
    Object requestUploadUrl(@l_2 UploadRequest request, @l_2 Function3<? super String, ? super String, ? super RequestError, t2_2> callback,
            @l_2 Continuation<? super t2_2> continuation);
}
