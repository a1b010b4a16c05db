/*
 * Builds the SessionInfo2 for joining a webinar from a successful auth-params result and the
 * shared refs, stores it back into those refs and emits it once as a success. useRtcpUserid
 * decides where the client id comes from: either the params' client id is copied into the session
 * token, or the params' client id is overwritten from the RTCP credentials. The meeting details
 * come mostly from the session status, and the user starts muted with a role derived from the call
 * role. It must only be invoked when paramsResultRef holds a success and the session status, token
 * status and meeting client id are set.
 */
package app.meeting.api2

import app.meeting.api.MeetingUrls
import app.meeting.request.MeetingParamsState
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenStatus
import app.network3.Result2
import app.session.model.AudioRoute
import app.session.model.DeviceInfo
import app.session.model.MeetingDetails2
import app.session.model.MuteAction
import app.session.model.ParticipantRole
import app.session.model.SessionInfo2
import app.session.model.StreamType
import app.session.model.User
import app.session.model.UserMediaInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import meeting.CallRole
import device.ClientConfig

internal class WebinarSessionDetailsEmitter(
  private val paramsResultRef: Ref.ObjectRef<Result2<MeetingParamsState>>,
  private val useRtcpUserid: Ref.BooleanRef,
  private val sessionTokenRef: Ref.ObjectRef<SessionTokenStatus>,
  private val sessionInfoRef: Ref.ObjectRef<SessionInfo2?>,
  private val sessionStatusRef: Ref.ObjectRef<SessionStatus?>,
  private val displayNameRef: Ref.ObjectRef<String?>,
  private val callRole: CallRole,
  private val zuid: String,
  private val emailId: String,
  private val meetingDetailsRef: Ref.ObjectRef<MeetingDetails2?>,
  private val rtcpRef: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>,
  private val sessionToken: String?,
  private val meetingKey: String,
  private val meetingClientIdRef: Ref.ObjectRef<String?>,
) {

  suspend operator fun invoke(`$this$flow`: FlowCollector<Result2<SessionInfo2>>) {
    // This cast throws unless a success was stored; WebinarAuthParamsRetry only creates this
    // object in its success branch.
    val params = (paramsResultRef.element as Result2.Success).response
    if (!useRtcpUserid.element) {
      val tokenStatusNow = sessionTokenRef.element
      // The safe calls turn this into a no-op when no token status is present.
      tokenStatusNow?.sessionToken?.clientID = params.meetingParams.clientId
    }

    // Audio and video both start muted.
    val audio = UserMediaInfo(StreamType.AUDIO, MuteAction.MUTE, false)
    val video = UserMediaInfo(StreamType.VIDEO, MuteAction.MUTE, false)
    // checkNotNull throws IllegalStateException when no session status is set, and
    // session.session!! throws when that status has no session details.
    val session = checkNotNull(sessionStatusRef.element)
    val sessionDetails = session.session!!
    val key = sessionDetails.meetingKey
    val tokenStatus = sessionTokenRef.element!!
    val token = tokenStatus.sessionToken
    val meetingParams = params.meetingParams

    if (useRtcpUserid.element) {
      val rtcp = rtcpRef.element
      // A non-blank rtcpUserid takes priority, otherwise viewerId is used; if both are null,
      // toString stores the text "null".
      val id: String? = if (!rtcp?.rtcpUserid.isNullOrBlank())
        rtcp?.rtcpUserid
      else {
        rtcp?.viewerId
      }
      meetingParams.clientId = id.toString()
    }

    val sessionId = sessionDetails.sessionId.toString()
    val nameNow = displayNameRef.element
    val me = nameNow
    // Admins join as presenters, and everyone else joins as a participant.
    val role = if (callRole.isAdmin()) ParticipantRole.PRESENTER else ParticipantRole.PARTICIPANT

    val user = User(me, role, audio, video, AudioRoute.NONE, zuid, emailId = emailId)

    val deviceInfo = DeviceInfo(
      manufacturer = ClientConfig.manufacturer,
      model = ClientConfig.model,
      osType = ClientConfig.osType,
      osVersion = ClientConfig.osVersion,
      appVersion = ClientConfig.appVersion,
      appVersionCode = ClientConfig.appVersionCode,
    )

    // The token passed to the constructor, when given, takes precedence over the one in the token
    // status.
    val tokenToUse = if (sessionToken != null) sessionToken else token.token
    // For example, a meetingKey of abc gives <base>/join?key=abc.
    val joinLink = "${MeetingUrls.baseUrlOverride}/join?key=$meetingKey"

    // Repeats the selection above on the same meetingParams object, reading rtcpRef again.
    if (useRtcpUserid.element) {
      val rtcp = rtcpRef.element
      val id: String? = if (!rtcp?.rtcpUserid.isNullOrBlank())
        rtcp?.rtcpUserid
      else {
        rtcp?.viewerId
      }
      meetingParams.clientId = id.toString()
    }

    // Throws IllegalStateException when no meeting client id has been stored.
    val clientIdMeeting = checkNotNull(meetingClientIdRef.element)

    // The end time is start plus duration, so both are taken in the same unit; for example, start
    // 1000 and duration 500 give 1500.
    val meetingDetails = MeetingDetails2(
      meetingKey = meetingKey,
      topic = sessionDetails.topic,
      duration = sessionDetails.duration,
      timeZone = sessionDetails.timeZone,
      startTimeInMillis = sessionDetails.startDateTimeInMillis,
      endTimeInMillis = sessionDetails.startDateTimeInMillis + sessionDetails.duration,
      timezoneRegion = sessionDetails.timezoneRegion,
      hostName = sessionDetails.presenterName,
      screenShareKey = tokenToUse,
      screenShareKey2 = joinLink,
      meetingParams = meetingParams,
      publicMeetingParams = null,
      encryptedPassword = sessionDetails.encryptPwd,
      topicDeletionTime = null,
      instanceID = sessionDetails.instanceId,
      zsoID = sessionDetails.zsoId.toString(),
      isLocked = sessionDetails.isLocked,
      isWebinarFileUploadEnabled = sessionDetails.isCliqFileUploadWebinar,
      waitForModerator = sessionDetails.zvp,
      screenShareKeyDataHolder = tokenStatus.sessionToken,
      clientId = clientIdMeeting,
      featureAvailability = sessionDetails.featureAvailability,
      recEndedStatus = sessionDetails.recEndedStatus,
      isWmsOnly = sessionDetails.wmsOnly,
      sessionType = sessionDetails.sessionType,
      isWebinarPublicChatEnabled = sessionDetails.isWebinarPublicChatEnabled,
      isWebinarPublicChatAttachmentEnabled = sessionDetails.isWebinarPublicChatAttachmentEnabled,
      postAttendeeUrl = sessionDetails.postAttendeeUrl,
      isWebinarEmojiEnabled = sessionDetails.isWebinarEmojiEnabled,
      isAnonymousQAEnabled = sessionDetails.anonymousQAEnabled,
      webinarWmsFeature = sessionDetails.webinarWmsFeature,
    )

    // meetingKey here comes from the session details, while MeetingDetails2 above uses the
    // constructor's meetingKey.
    val sessionInfo = SessionInfo2(
      meetingKey = key,
      sessionToken = token,
      meetingParams = meetingParams,
      sessionId = sessionId,
      userInfo = user,
      deviceInfo = deviceInfo,
      isReconnect = false,
      meetingDetails = meetingDetails,
    )

    // Stored in the shared refs before emitting, so the other holders of those refs see the same
    // object the collector receives.
    sessionInfoRef.element = sessionInfo
    meetingDetailsRef.element = sessionInfo.meetingDetails
    `$this$flow`.emit(Result2.Success(sessionInfo))
  }
}
