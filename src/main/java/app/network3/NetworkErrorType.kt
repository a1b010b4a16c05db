package app.network3

/**
 * The kind of a request that failed in the network layer rather than with a known meeting error:
 * the HTTP client's exception classes, a missing token, an I/O failure or anything else.
 */
enum class NetworkErrorType : ErrorType {
    BAD_REQUEST,
    SERVER_RESPONSE_EXCEPTION,
    REDIRECT_EXCEPTION,
    RESPONSE_EXCEPTION,
    AUTHENTICATION_EXCEPTION,
    IO_ERROR,
    UNKNOWN_ERROR
}
