package app.session.model

/***
 * Data class to wrap up the details of a single ice server
 *
 */
data class IceServer(
    val url: String, var username: String = "", var credential: String = "",
)
