package app.meeting4

/**
 * Wraps the waiting requests' requestType column adapter.
 */
class RequestTypeHolder(val requestTypeAdapter: RequestTypeAdapter)
