/*
 * Describes a meeting failure by pairing a MeetingError kind with a readable message, an optional
 * numeric code and an optional cause. The nested singleton objects are fixed errors: each reuses
 * one MeetingError value with a preset message and leaves code and cause null. Because the class
 * is open, callers can also build their own instances or subclasses.
 */
package meeting.result

/**
 * message has no default, so every instance must pass it explicitly, even when it is null.
 */
open class MeetingError2(
    val error: MeetingError? = null,
    val message: String?,
    val code: Int? = null,
    val cause: Throwable? = null
) {
    object AppServerNotConnectedError :
        MeetingError2(
            MeetingError.MeetingAppServerConnectionNotConnected,
            "Meeting app server connection not established so can send message"
        )

    object MeetingsClientNotInitializedError :
        MeetingError2(
            MeetingError.MeetingClientNotInitialized,
            "MeetingsClient has not been initialized! Please invoke initMeeting() before invoking this API."
        )

    /**
     * Shares MeetingClientNotInitialized with MeetingsClientNotInitializedError, so only the
     * message tells these two apart.
     */
    object MeetingRepositoryNotInitializedError :
        MeetingError2(
            MeetingError.MeetingClientNotInitialized,
            "MeetingRepository has not been initialized! Initialise meeting repository before invoking this API."
        )

    object NotZvpMeetingError :
        MeetingError2(
            MeetingError.NonZvpMeeting,
            "Not a ZVP meeting, Switch to normal meeting flow"
        )

    object TokenBlockedError :
        MeetingError2(
            MeetingError.RemovedFromSession,
            "Token id is blocked"
        )

    /**
     * Takes its message from a new ApiException created when this object is first accessed, so the
     * text is whatever that exception reports.
     */
    object InternalExceptionError :
        MeetingError2(
            MeetingError.SessionInfoNotInitialized,
            ApiException().message
        )

    object UnknownError :
        MeetingError2(
            MeetingError.UnKnownError,
            "Unknown Error"
        )

    object MediaServerUnsupportedError :
        MeetingError2(
            MeetingError.ZMRemoteDataSourceNotSupported,
            "Media Server not supported for this meeting"
        )

    object ZvpDisabledError : MeetingError2(
        MeetingError.ZvpSettingDisabled,
        "ZVP is disabled for this session"
    )

    object AlreadyInMeetingError :
        MeetingError2(
            MeetingError.AlreadyMeetingIsRunning,
            "Already a meeting is running end it before joining another one."
        )

    object E2eeEnabledError :
        MeetingError2(
            MeetingError.EndToEndEncryptionEnabled,
            "End To End Encryption is enabled for this meeting"
        )

    /**
     * Expands cause into its full stack trace text, or prints null when there is none; for
     * example, UnknownError renders code=null and cause=null.
     */
    override fun toString(): String {
        return "{error=$error, message=$message, code=$code, cause=${cause?.stackTraceToString()}}"
    }
}
