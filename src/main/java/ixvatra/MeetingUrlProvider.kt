package ixvatra

/** The hosts a meeting's key leads to: its region's domain (IxvaTra). */
object MeetingUrlProvider {
    /** The host that serves the session key's region (a session's WMS host when the server names none). */
    fun getHostUrl(sessionKey: String): String = IxvaTra.domainFor(sessionKey)

    /** The privacy policy on the www site of the session key's region (the page LegalLinkOpener opens on the account's). */
    fun getPrivacyPolicyUrl(sessionKey: String): String = "https://www.${getHostUrl(sessionKey)}/privacy.html"

    /** The terms of service on the www site of the session key's region (as LegalLinkOpener's). */
    fun getTermsUrl(sessionKey: String): String = "https://www.${getHostUrl(sessionKey)}/terms.html"

    /** The support address of the session key's region's domain. */
    fun getSupportEmail(sessionKey: String): String = "support@${getHostUrl(sessionKey)}"
}
