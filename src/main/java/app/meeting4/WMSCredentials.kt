/*
 * Holds login credentials; token and dName must be given, authType and osCode have defaults.
 */
package app.meeting4

data class WMSCredentials(
    val token: String,
    val authType: String = "13",
    val osCode: String = "ANDROID",
    val dName: String,
)
