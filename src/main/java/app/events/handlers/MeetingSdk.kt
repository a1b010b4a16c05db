package app.events.handlers

import android.content.Context
import app.audio.AudioLogListener
import app.audio2.SdkLogger
import app.context.AppContextHolder
import app.context.MeetingClient
import app.event.MeetingEvent
import app.flow.MutableDataFlow
import app.logging.LoggerHolder
import app.meeting.api2.DiagonalPointCalculator
import app.meeting.request.ChatParamsRequest
import app.meeting.request.SessionStatus
import app.meeting.request.UserType
import app.meeting.schedule.AnalyticsEvent
import app.network3.AuthenticationServiceProvider
import app.route.ShortCode
import app.rtcplog.RtcpUiLogger
import app.session.SessionConfig
import app.session.model.ConferenceType
import meeting.model.SessionInfo2
import app.streamlog.Logger2
import app.video.VideoSettings
import java.io.IOException
import kotlinx.coroutines.flow.StateFlow
import meeting.AvailableFeatures
import meeting.CallRole
import meeting.MeetingCustomActions
import meeting.MeetingData
import meeting.RtcpData
import meeting.SessionState
import meeting.result.MeetingResult
import ixvatra.IxvaTra
import session.view.MeetingFlow
import sharedpreference.PreferenceUtil

abstract class MeetingSdk {
    companion object {
        /**
         * Both fields live on the companion, so every instance and every caller shares them.
         */
        private var rtcpUiLogger: RtcpUiLogger? = null
        private var eventListener: EventTriggerListener? = null
        /**
         * Only one listener is kept, and a second call replaces the first.
         */
        fun setEventListener(eListener: EventTriggerListener) {
            eventListener = eListener
        }
        /**
         * Delegates to IxvaTra, so ids encoded here match the ones the provider encodes
         * itself.
         */
        fun encodeId(id: String): String = IxvaTra.encodeId(id)

        fun getRtcpUiLogger() = rtcpUiLogger

        /**
         * Unlike setRtcpUiLogger, this only swaps the logger the installed forwarders read and
         * installs nothing, so it never adds forwarding. Passing null silences UI logging while
         * SdkLogger output continues.
         */
        fun setRtcpUiLoggerNullable(logger: RtcpUiLogger?) {
            rtcpUiLogger = logger
        }

        /**
         * Sets the UI logger and forwards the SDK and audio logs to it.
         */
        fun setRtcpUiLogger(rtcpUiLogger: RtcpUiLogger) {
            // The property is assigned before the loggers below are installed, so their first call
            // already reaches this logger.
            MeetingSdk.rtcpUiLogger = rtcpUiLogger
            // Every message goes to SdkLogger as a string and also to the UI logger as the
            // original object, so SdkLogger keeps logging after the UI logger is cleared.
            MeetingClient.setMeetingsLogger(object : Logger2 {
                override fun log(tag: String, message: Any) {
                    SdkLogger.info(tag, message.toString())
                    // Reads the companion property on every call instead of capturing the
                    // argument, so a later setRtcpUiLoggerNullable(null) or a new logger takes
                    // effect without reinstalling these forwarders.
                    MeetingSdk.rtcpUiLogger?.log(tag, message)
                }

                override fun debug(tag: String, message: Any) {
                    SdkLogger.debug(tag, message.toString())
                    MeetingSdk.rtcpUiLogger?.debug(tag, message)
                }
            })
            // The audio forwarder mirrors the client logger, so SDK and audio logs reach the same
            // two sinks in the same order.
            LoggerHolder.sdkLogListener = object : AudioLogListener {
                override fun log(tag: String, message: Any) {
                    SdkLogger.info(tag, message.toString())
                    MeetingSdk.rtcpUiLogger?.log(tag, message)
                }

                override fun debug(tag: String, message: Any) {
                    SdkLogger.debug(tag, message.toString())
                    MeetingSdk.rtcpUiLogger?.debug(tag, message)
                }
            }
        }

        /**
         * Goes only to the UI logger and skips SdkLogger, so nothing is recorded while no UI
         * logger is set.
         */
        fun logDebug(tag: String, message: Any) {
            rtcpUiLogger?.debug(tag, message)
        }

        /**
         * Call this before getInstance, since getInstance returns whatever MeetingComponents holds
         * after start.
         */
        fun initialize(context: Context) {
            // The components are reset before they start, so calling initialize again replaces any
            // earlier state instead of adding to it.
            MeetingComponents.reset()
            MeetingComponents.start()

            // The application context is stored instead of the passed context, so an Activity
            // given here is not kept alive by the preference store or the context holder.
            PreferenceUtil.initialize(context.applicationContext, context.packageName)
            AppContextHolder.setApplicationContext(context.applicationContext)
        }

        /**
         * Each call asks MeetingComponents, so after initialize runs again this returns the
         * instance created by that run.
         */
        fun getInstance(): MeetingSdk = MeetingComponents.getMeetingSdk()
        fun logEvent(
            eventName: AnalyticsEvent,
            meetingId: String,
            attendeeId: String,
            params: org.json.JSONObject? = null
        ) {
            // Nothing is sent until setEventListener has been called, and events raised before
            // that are dropped.
            eventListener?.onEventTriggered(eventName, meetingId, attendeeId, params)
        }
    }

    /**
     * Returns a flow of [MeetingData] containing information about attendees in the current meeting.
     * @return A [MutableDataFlow] emitting [MeetingData] objects representing attendees.
     */
    abstract fun getAttendeesFlow(): MutableDataFlow<MeetingData>

    /**
     * Checks if the current user's audio is muted.
     * @return True if the audio is muted; false otherwise.
     */
    abstract fun isAudioMuted(): Boolean

    /**
     * Checks if the current user's video is enabled.
     * @return True if the video is on; false otherwise.
     */
    abstract fun isVideoOn(): Boolean

    /**
     * Validates if a meeting with a given ID exists.
     * @param meetingId The ID of the meeting to validate.
     * @param userName Optional display name of the user for the meeting.
     * @return A [MeetingResult] containing information about the validated meeting.
     */
    @Throws(IOException::class)
    abstract suspend fun validateMeetingId(
        meetingId: String, userName: String? = null,
        skipAuth: Boolean = false,
        authProvider: AuthenticationServiceProvider
    ): MeetingResult<SessionStatus>?

    /**
     * Initiates the process to join a meeting with the provided details.
     *
     * @param context A long-term context, preferably application context.
     * @param meetingNumber The meeting ID or meeting number.
     * @param userName The user's name.
     * @param passcode Optional meeting passcode, if required.
     * @param skipPreview true skip all preview screens, otherwise false.
     * @param skipAuth true don't send authorization header while making API call request, otherwise false.
     * @return A [MeetingResult] containing the result of the join attempt.
     */
    @Deprecated("Use joinMeetingV1")
    abstract suspend fun joinMeeting(
        context: Context,
        meetingNumber: String,
        userName: String,
        passcode: String? = null,
        email: String,
        authProvider: AuthenticationServiceProvider,
        accessToken: String,
        firstName: String,
        lastName: String,
        region: String = "",
        customActions: MeetingCustomActions? = null,
        launcherClass: Class<*>? = null,
        sessionConfig: SessionConfig? =null,
        skipPreview: Boolean,
        skipAuth: Boolean = false,
    ): MeetingResult<Unit>?

    /**
     * Initiates the process to join a meeting with the provided details.
     *
     * @param context A long-term context, preferably application context.
     * @param meetingNumber The meeting ID or meeting number.
     * @param userName The user's name.
     * @param passcode Optional meeting passcode, if required.
     * @param skipAuth true don't send authorization header while making API call request, otherwise false.
     * @param authProvider pass a AuthenticationServiceProvider to add Oauth access token in api call requests.
     * @return A [MeetingResult] containing the result of the join attempt.
     */
    @Throws(IOException::class)
    abstract suspend fun joinMeetingV1(
        context: Context,
        meetingNumber: String,
        userName: String? = null,
        passcode: String? = null,
        token: String? = null,
        skipAuth: Boolean = false,
        authProvider: AuthenticationServiceProvider,
        info: AdditionalInfo? = null
    ): MeetingResult<Unit>?

    /**
     * Initiates the process to join a webinar with the provided details.
     *
     * @param context A long-term context, preferably application context.
     * @param meetingNumber The Webinar ID.
     * @param userName The user's name.
     * @param passcode Optional Webinar passcode, if required.
     * @return A [MeetingResult] containing the result of the join attempt.
     */
    abstract suspend fun joinWebinar(
        context: Context,
        meetingNumber: String,
        userName: String,
        passcode: String? = null,
        email: String,
        accessToken: String,
        authProvider: AuthenticationServiceProvider,
        firstName: String,
        lastName: String,
        region: String,
        webinarTitle: String = "",
        customActions: MeetingCustomActions? = null,
        launcherClass: Class<*>? = null,
        callRole: CallRole,
        shortCode: ShortCode?,
        sessionConfig: SessionConfig? = null,
        skipPreview: Boolean,
        onMessage: (String) -> Unit
    ): MeetingResult<Unit>?

    /**
     * Joins a meeting with a token.
     *
     * @param token The token required for joining the meeting.
     * @param userType The UserType of the user (HOST, COHOST, CO_ORGANIZER, PANELIST, ATTENDEE).
     * @param sessionInfo currently active session info
     * @return A [MeetingResult] containing information about the join attempt with the token.
     */
    @Throws(InterruptedException::class)
    abstract suspend fun joinWithToken(
        token: String,
        userType: UserType,
        sessionInfo: SessionInfo2
    ): MeetingResult<Unit>?

    /**
     * Leave meeting
     * @return a [MeetingResult]
     */
    @Throws(InterruptedException::class)
    abstract suspend fun leaveMeeting(): MeetingResult<Unit>?

    /**
     * Retrieves the name of the current user.
     * @return The display name of the user.
     */
    abstract fun getDisplayName(): String

    /**
     * Retrieves the duration of the current meeting.
     * @return The duration of the meeting.
     */
    abstract fun getDuration(): Long?

    /**
     * Retrieves the password of the current meeting.
     * @return The password set for the meeting.
     */
    abstract fun getMeetingPassword(): String

    /**
     * These setters and their matching getters below hold state for the current session. Reading a
     * value is only meaningful after its setter, or a join or start call, has run.
     */
    abstract fun setDisplayName(name: String)
    abstract fun setMeetingPassword(password: String)
    /**
     * Accepts null, and getSessionConfigValue can likewise return null.
     */
    abstract fun setSessionConfig(features: AvailableFeatures?)
    abstract fun setJoinLink(link: String?)
    abstract fun setCanSkipAuthParam(value: Boolean)
    abstract fun setAudioSettings(settings: DiagonalPointCalculator)
    abstract fun setVideoSettings(scope: VideoSettings)
    abstract fun setMeetingFlow(flow: MeetingFlow)
    /**
     * Takes a MeetingFlow, like setMeetingFlow, and its value is read back by getCallStateValue.
     */
    abstract fun setCallState(flow: MeetingFlow)
    abstract fun setUserName(name: String)
    abstract fun setMuted(muted: Boolean)
    abstract fun setRegion(region: String)
    abstract fun setDuration(duration: Long?)
    abstract fun setPrivileges(status: SessionStatus?)
    abstract fun setMicEnabled(enabled: Boolean)
    abstract fun setMeetingStatus(status: ShortCode)
    abstract fun stop()
    /**
     * Initiates the process to join a meeting with the provided details.
     *
     * @param context A long-term context, preferably application context.
     * @param meetingNumber The meeting ID or meeting number.
     * @param userName The user's name.
     * @param passcode The meeting passcode.
     * @return A [MeetingResult] containing the result of the join attempt.
     */
    @Deprecated("Use startNewMeetingV1")
    abstract suspend fun startNewMeeting(
        context: Context,
        meetingNumber: String,
        userName: String,
        passcode: String,
        region: String? = null,
        email: String,
        skipPreview: Boolean,
        authProvider: AuthenticationServiceProvider,
        firstName: String,
        lastName: String,
        subject: String,
        customActions: MeetingCustomActions? = null,
        launcherClass: Class<*>? = null,
        sessionConfig: SessionConfig? = null,
        skipAuth: Boolean
    ): MeetingResult<Unit>?

    /**
     * Initiates the process to join a meeting with the provided details.
     *
     * @param context A long-term context, preferably application context.
     * @param meetingNumber The meeting ID or meeting number.
     * @param userName The user's name.
     * @param authProvider pass a AuthenticationServiceProvider to add Oauth access token in api call requests.
     * @return A [MeetingResult] containing the result of the join attempt.
     */
    abstract suspend fun startNewMeetingV1(
        context: Context,
        meetingNumber: String,
        userName: String,
        conferenceType: ConferenceType,
        authProvider: AuthenticationServiceProvider,
        info: AdditionalInfo? = null,
    ): MeetingResult<Unit>?

    /**
     * Starts a scheduled meeting with the provided details.
     *
     * @param context A long-term context, preferably application context.
     * @param meetingNumber The meeting ID or meeting number.
     * @param userName The user's name.
     * @param passcode The meeting passcode.
     * @param skipPreview true skip all preview screens, otherwise false.
     * @param skipAuth true, don't send authorization header while making API call request, otherwise false.
     * @return A [MeetingResult] containing the result of the join attempt.
     */
    @Deprecated("Use startScheduledMeetingV1")
    abstract suspend fun startScheduledMeeting(
        context: Context,
        meetingNumber: String,
        userName: String,
        passcode: String,
        email: String,
        token: String? = null,
        authProvider: AuthenticationServiceProvider,
        firstName: String,
        lastName: String,
        region: String,
        subject: String? = null,
        customActions: MeetingCustomActions? = null,
        launcherClass: Class<*>? = null,
        sessionConfig: SessionConfig? = null,
        skipPreview: Boolean = false,
        skipAuth: Boolean = false,
    ): MeetingResult<Unit>?

    /**
     * Retrieves the region of the current meeting.
     * @return The region of the meeting.
     */
    abstract fun getMeetingRegion(): String

    /**
     * Stops all ongoing meeting-related activities.
     */
    abstract fun stopAll()

    /**
     * Starts a scheduled meeting with the provided details.
     *
     * @param context A long-term context, preferably application context.
     * @param meetingNumber The meeting ID or meeting number.
     * @param userName The user's name.
     * @param passcode Optional meeting passcode, if required.
     * @param token pass zak token if you have.
     * @param skipAuth true, don't send authorization header while making API call request, otherwise false.
     * @param authProvider pass a AuthenticationServiceProvider to add Oauth access token in api call requests.
     * @return A [MeetingResult] containing the result of the join attempt.
     */
    @Throws(IOException::class)
    abstract suspend fun startScheduledMeetingV1(
        context: Context,
        meetingNumber: String,
        userName: String? = null,
        passcode: String? = null,
        token: String? = null,
        skipAuth: Boolean = false,
        authProvider: AuthenticationServiceProvider,
        info: AdditionalInfo? = null,
    ): MeetingResult<Unit>?

    /**
     * Reset the sdk
     */
    abstract fun reset()

    /**
     * creates new token using refresh token
     */
    abstract suspend fun refreshToken(): MeetingResult<Unit>?

    /**
     * Sends feedback data to the server.
     *
     * @param rtcpData The [RtcpData] encapsulating details about the data to send.
     * @param sessionInfo currently active session info
     * @return A [MeetingResult] containing the result of the send feedback attempt.
     */
    abstract suspend fun sendFeedback(
        rtcpData: RtcpData,
        sessionInfo: SessionInfo2,
    ): MeetingResult<Unit>?

    /**
     * Fetches chat parameters from the server for the meeting.
     *
     * @return A [MeetingResult] containing all [ChatParamsRequest] model.
     */
    abstract suspend fun fetchAttendeeInfo(): MeetingResult<ChatParamsRequest>?

    /**
     * Sends a reaction event data to the server.
     *
     * @param reaction The [MeetingEvent.HlsToZvp] encapsulating details about the reaction to send.
     * @param sessionInfo currently active session info
     * @return A [MeetingResult] containing the result of the send reaction attempt.
     */
    abstract suspend fun sendReaction(
        reaction: MeetingEvent.HlsToZvp,
        sessionInfo: SessionInfo2
    ): MeetingResult<Unit>?

    /**
     * Sends a message event data to the server.
     *
     * @param message The [MeetingEvent.ZvpToHls] encapsulating details about the message to send.
     * @param sessionInfo currently active session info
     * @return A [MeetingResult] containing the result of the send message attempt.
     */
    abstract suspend fun sendMessage(
        message: MeetingEvent.ZvpToHls,
        sessionInfo: SessionInfo2
    ): MeetingResult<Unit>?

    /**
     * Validates whether user can join then meeting or not with provide meeting id, meeting password and user credential.
     *
     * @param meetingNumber Unique meeting identifier.
     * @param passcode Optional meeting passcode, if any.
     * @param userName Optional display name of the user for the meeting.
     * @param skipAuth true don't send authorization header while making API call request, otherwise false.
     * @return A [MeetingResult] containing the result of the join attempt.
     */
    @Throws(IOException::class)
    abstract suspend fun validateMeeting(
        meetingNumber: String? = null,
        userName: String? = null,
        passcode: String? = null,
        skipAuth: Boolean = false,
        authProvider: AuthenticationServiceProvider,
    ): MeetingResult<SessionStatus>?


    /**
     * request a provisional token, when needed.
     *
     * @return A [MeetingResult].
     */
    abstract suspend fun requestToken(
        meetingId: String,
        authProvider: AuthenticationServiceProvider
    ): MeetingResult<SessionStatus>?

    /**
     * Returns the current call state.
     */
    abstract fun getCallStateValue(): MeetingFlow

    /**
     * Returns a flow of the meeting session state.
     */
    abstract fun getMeetingStateFlow(): StateFlow<SessionState>

    /**
     * Returns the value passed to setAudioSettings.
     */
    abstract fun getAudioSettings(): DiagonalPointCalculator

    abstract fun getVideoSettings(): VideoSettings

    /**
     * previous session status is returned
     */
    abstract fun getPrivilegesValue(): SessionStatus?

    abstract fun getMeetingStatus(): ShortCode

    /**
     * Returns null until a non-null value has been given to setSessionConfig.
     */
    abstract fun getSessionConfigValue(): AvailableFeatures?

    abstract fun getJoinLink(): String?

    abstract fun getUserName(): String

    /**
     * Read-only here, since no recording setter is declared.
     */
    abstract fun isRecording(): Boolean

    /**
     * Can be null when no custom actions were passed to a join or start call.
     */
    abstract fun getCustomActions(): MeetingCustomActions?

    abstract fun isConnected(): Boolean
}
