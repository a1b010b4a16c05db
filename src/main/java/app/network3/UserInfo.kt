package app.network3

/** The signed-in user as the host app reports it to the meeting SDK. */
data class UserInfo(
    val zuid: String,
    val name: String?,
    val email: String?,
    val zaid: String?,
)
