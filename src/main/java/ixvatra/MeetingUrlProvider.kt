package ixvatra

/** The hosts a meeting's key leads to: its region's domain (IxvaTra). */
object MeetingUrlProvider {
    /** The host that serves the session key's region (a session's WMS host when the server names none). */
    fun getHostUrl(sessionKey: String): String = IxvaTra.domainFor(sessionKey)
}
