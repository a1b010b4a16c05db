/*
 * Converts server failures into domain error types. A generic failure is rebuilt under a new type
 * parameter, and a server error is matched against the codes and keys of known meeting errors.
 */
package app.network3

import app.network3.MeetingError.InvalidOAuthTokenError
import app.network3.MeetingError.LoginError
import app.network3.MeetingError.SessionError

/**
 * Only errorMessage carries over, so the failure is rebuilt rather than cast.
 */
internal fun <SERVER, DOMAIN> Result2.Failure<SERVER>.withDomain(): Result2.Failure<DOMAIN> = Result2.Failure(errorMessage)

fun ServerError.toZvpError(): ErrorType {
    // A known error code decides alone; the message is only checked when no code is set
    return when {
        errorCode != -1 && errorCode == SessionError.BlockedTokenError.errorCode -> SessionError.BlockedTokenError
        errorCode != -1 && errorCode == SessionError.SessionNotStartedError.errorCode -> SessionError.SessionNotStartedError
        errorCode != -1 && errorCode == SessionError.SessionEndedError.errorCode -> SessionError.SessionEndedError
        errorCode != -1 && errorCode == LoginError.LoginMandatedError.errorCode -> LoginError.LoginMandatedError
        // With no code (-1), only a message equal to "INVALID_OAUTHTOKEN" selects the token error;
        // e.g. code 3015 gives SessionEndedError, and code 9999 gives UNKNOWN_ERROR.
        errorCode == -1 && errorMessage == InvalidOAuthTokenError.errorKey -> InvalidOAuthTokenError
        else -> NetworkErrorType.UNKNOWN_ERROR
    }
}
