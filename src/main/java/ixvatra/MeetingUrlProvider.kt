package ixvatra

/** The hosts a meeting's key leads to: its region's domain (IxvaTra). */
object MeetingUrlProvider {
    /** The host that serves the session key's region (a session's WMS host when the server names none). */
    fun getHostUrl(sessionKey: String): String = IxvaTra.domainFor(sessionKey)

    /** The privacy policy page of the meeting key's region (the www host and page the app's own legal links use). */
    fun getPrivacyPolicyUrl(meetingKey: String): String = "https://www.${IxvaTra.domainFor(meetingKey)}/privacy.html"
}
