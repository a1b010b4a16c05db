package meeting.result

import meeting.SessionState

/**
 * Closed set of failures a meeting operation can report, so a when over it must cover every case
 * or use an else branch.
 */
sealed interface MeetingError {

    /**
     * Client is not initialized.
     */
    data object MeetingClientNotInitialized : MeetingError

    /**
     * Repository is not initialized.
     */
    data object MeetingRepositoryNotInitialized : MeetingError

    /**
     * Carries the session state seen when the call was refused, so callers can tell why the
     * meeting was not active.
     */
    data class MeetingIsNotActive(val currentState: SessionState) : MeetingError

    /**
     * Error from the ZM meeting domain.
     */
    data object MeetingDomainError : MeetingError

    /**
     * Unknown errors.
     */
    data object UnKnownError : MeetingError

    /**
     * Session info is not initialised.
     */
    data object SessionInfoNotInitialized : MeetingError

    /**
     * Free-form message for failures that have no dedicated case; nothing here checks that the
     * text is non-empty.
     */
    data class CustomError(val error: String) : MeetingError

    data object MeetingCommonAPIError : MeetingError

    /**
     * Remote data source is not supported.
     */
    data object ZMRemoteDataSourceNotSupported : MeetingError

    /**
     * Error indicating that AppServer is not connected.
     */
    data object MeetingAppServerConnectionNotConnected : MeetingError

    /**
     * Operation refused because the ZVP setting is turned off.
     */
    data object ZvpSettingDisabled : MeetingError

    /**
     * Access is denied to unauthorized user.
     */
    data object UnAuthorizedUserError : MeetingError

    /**
     * The client's OTP has expired, so the operation cannot proceed with it.
     */
    data object ClientOTPExpired : MeetingError

    /**
     * Operation applies only to ZVP meetings and the current meeting is not one.
     */
    data object NonZvpMeeting : MeetingError

    /**
     * New join request knocking from same user
     * when previous knocking was approved by host
     */
    data object AlreadyKnockRequestApproved : MeetingError

    /**
     * Error indicating that the meeting is locked and cannot be joined.
     */
    data object LockedMeeting : MeetingError

    /**
     * Conference has already been started, so it cannot be started again.
     */
    data object ZMConferenceAlreadyStarted : MeetingError

    /**
     * Indicates that an instant meeting cannot be joined as the previous one is still running.
     */
    data object AlreadyMeetingIsRunning : MeetingError

    /**
     * Indicates certain actions or processes cannot be performed when login is mandated.
     */
    data object LoginMandatedError : MeetingError

    /**
     * Indicates an unhandled exception occurred, but there is no specific error available for the kotlin layer.
     */
    data object HandledError : MeetingError

    /**
     * Notifies that the meeting service received a removed from session, likely due to the host removing them from the session.
     */
    data object RemovedFromSession : MeetingError

    /**
     * Indicates end to end encryption already enabled in scheduled meeting
     */
    data object EndToEndEncryptionEnabled : MeetingError

}
