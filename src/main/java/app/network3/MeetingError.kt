/*
 * Defines the meeting errors as singleton objects, each with a key, a message and a numeric code.
 * A code of -1, the default, means the error has no server code. Session and login errors are
 * nested families that require a code, and the server-error mapper compares incoming codes with
 * those values. The abstract families let callers match a whole group with an `is` check, while
 * the top-level objects stand alone.
 */
package app.network3

/**
 * errorCode defaults to -1, which the server-error mapper treats as no code.
 */
open class MeetingError(
    val errorKey: String,
    val errorMessage: String,
    val errorCode: Int = -1,
) : ErrorType {
    object NotZvpMeetingError : MeetingError(
        errorKey = "NotAZVPMeetingError",
        errorMessage = "Can Not join since it is not a ZVP meeting",
    )

    object CanNotStartZvpMeetingError : MeetingError(
        errorKey = "CanNotStartZVPMeetingError",
        errorMessage = "Can not start ZVP meeting from mobile",
    )

    /**
     * The server-error mapper compares a server message with this errorKey, not with errorMessage.
     */
    object InvalidOAuthTokenError : MeetingError(
        errorKey = "INVALID_OAUTHTOKEN",
        errorMessage = "Invalid OAuthToken",
    )

    object ZvpSettingDisabledError : MeetingError(
        errorKey = "ZVPSettingDisabled",
        errorMessage = "zvp setting disabled",
    )

    /**
     * Members of this family must pass an explicit code, unlike the top-level objects.
     */
    abstract class SessionError(
        errorKey: String,
        errorMessage: String,
        errorCode: Int,
    ) : MeetingError(errorKey, errorMessage, errorCode) {
        /**
         * A server error code of 3013 maps to this object.
         */
        object SessionNotStartedError : SessionError(
            errorKey = "SESSION_NOT_STARTED",
            errorMessage = "SESSION_NOT_STARTED",
            errorCode = 3013,
        )

        object SessionEndedError : SessionError(
            errorKey = "SESSION_ENDED",
            errorMessage = "SESSION_ENDED",
            errorCode = 3015,
        )

        /**
         * A server error code of 4004 maps here, and the mapper checks it before the other codes.
         */
        object BlockedTokenError : SessionError(
            errorKey = "BLOCKED_TOKEN",
            errorMessage = "Token id is blocked",
            errorCode = 4004,
        )
    }

    object InvalidDomainError : MeetingError(
        errorKey = "INVALID_DOMAIN",
        errorMessage = "Invalid Domain",
    )

    object UnauthorizedUserError : MeetingError(
        errorKey = "UNAUTHORIZED_USER",
        errorMessage = "UnAuthorized user Error",
    )

    abstract class LoginError(
        errorKey: String,
        errorMessage: String,
        errorCode: Int,
    ) : MeetingError(errorKey, errorMessage, errorCode) {
        /**
         * A server error code of 4018 maps to this object.
         */
        object LoginMandatedError : LoginError(
            errorKey = "LOGIN_MANDATED",
            errorMessage = "Login is mandated",
            errorCode = 4018,
        )
    }

    /**
     * No code is passed, so RTCP errors keep -1 and the server-error mapper never returns them.
     */
    abstract class RtcpError(
        errorKey: String,
        errorMessage: String,
    ) : MeetingError(errorKey, errorMessage) {
        object RtcpSessionAlreadyStartingError : RtcpError(
            errorKey = "RTCPSessionAlreadyStartingError",
            errorMessage = "RTCP session is already starting or initializing",
        )

        object RtcpConferenceNotActiveError : RtcpError(
            errorKey = "RTCPConferenceNotActiveError",
            errorMessage = "Conference is not active",
        )
    }
}
