package auth

/**
 * The server the meeting API calls go to: the webinar server a meeting was found on, once
 * updateDomain named one, else the user's meeting server.
 */
object ApiClientHolder : AuthResultListener {
    @Volatile
    private var meetingDomain: String? = null

    fun domain(): String = meetingDomain ?: ChatServiceProvider.getBaseUrl()

    fun getBaseUrl(): String = domain()

    /** Sends the calls for meetingKey's meeting to webserverUrl; an empty URL keeps the user's server. */
    fun updateDomain(meetingKey: String, webserverUrl: String) {
        meetingDomain = webserverUrl.ifEmpty { null }
    }

    /** Signed out. */
    override fun onComplete() {
        meetingDomain = null
    }

    /** The server URL was forced to another one. */
    override fun onError(error: String) {
        meetingDomain = null
    }
}
