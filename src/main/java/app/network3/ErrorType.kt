package app.network3

/**
 * A kind of failure a request can end in: the meeting service's errors (MeetingError) and each
 * use case's own error codes implement it, so a failure carries its kind to whoever handles it.
 */
interface ErrorType
