package app.network3

/**
 * Error kinds a use case reports when its flow fails without a server answer; UNKNOWN_ERROR is
 * the one for an exception thrown inside the flow.
 */
enum class ErrorStatus : ErrorType {
    UNKNOWN_ERROR
}
