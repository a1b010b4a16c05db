package logging

import app.meeting.api.FeatureLogger

/** The server a session's analytics lines name: the base URL the session is started or joined on. */
object SessionAnalytics {

    /** The session's base URL ("https://host.domain"), empty before a session. */
    var baseUrl: String = ""
        private set

    fun logPath(url: String) {
        baseUrl = url
        FeatureLogger.setDomain(url)
    }
}
