package app.meeting4

/**
 * Wraps one adapter typed for request types of any payload.
 */
class RequestTypeHolder(val requestTypeAdapter: RequestTypeAdapter<RequestType<out Any>>)
