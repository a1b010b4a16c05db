package app.network3

/**
 * What a start or join step throws when the meeting server a reply names cannot be used: the URL is not a valid
 * server URL, or its host is not one of the meeting domains. Both are the meeting error INVALID_DOMAIN.
 */
object NetworkErrors {
    val invalidUrl = ErrorMessage(Exception("Invalid URL"), "Invalid URL", MeetingError.InvalidDomainError)

    val DOMAIN_ERROR = ErrorMessage(
        Exception(MeetingError.InvalidDomainError.errorMessage),
        MeetingError.InvalidDomainError.errorMessage,
        MeetingError.InvalidDomainError,
    )
}
