package meeting.request

/**
 * Where a request is answered: by the meeting service (server) or from what the app keeps
 * locally (local).
 */
enum class RequestType {
    server,
    local
}
