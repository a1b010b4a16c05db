/*
 * Carries a nullable WMS id and guest access token, with an authentication flag defaulting to
 * false.
 */
package app.session.model

data class WMSParam(
    val wmsId: String?,
    val isAuthenticated: Boolean = false,
    val wmsGuestAccessToken: String?
) {
    override fun toString(): String {
        return "WMSParam(wmsId=$wmsId, isAuthenticated=$isAuthenticated, wmsGuestAccessToken=$wmsGuestAccessToken)"
    }
}
