package app.network

/** The HTTP method a meeting API request is sent with. */
enum class RequestType {
    GET,
    POST,
    PUT,
    DELETE
}
