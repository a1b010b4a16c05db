package app.network3

/**
 * Holds the signed-in user's identity and accounts base URL, compared by value.
 */
data class CurrentUser(
    val zuid: String,
    val displayName: String,
    val mailId: String,
    val accountsBaseURL: String,
)
