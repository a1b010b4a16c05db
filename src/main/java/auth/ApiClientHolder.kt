package auth

import app.device.MeetingApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The server the meeting API calls go to: the webinar server a meeting was found on, once
 * updateDomain named one, else the user's meeting server.
 */
object ApiClientHolder : AuthResultListener {
    @Volatile
    private var meetingDomain: String? = null

    fun domain(): String = meetingDomain ?: ChatServiceProvider.getBaseUrl()

    fun getBaseUrl(): String = domain()

    @Volatile
    private var api: Pair<String, MeetingApi>? = null

    /**
     * The meeting API on the current server, its calls signed with the user's access token when
     * one is to be had; null when the server's URL cannot be used.
     */
    fun meetingApi(): MeetingApi? {
        val base = domain().trimEnd('/') + "/"
        api?.let { (url, client) -> if (url == base) return client }
        val retrofit = try {
            Retrofit.Builder()
                .baseUrl(base)
                .client(
                    OkHttpClient.Builder().addInterceptor { chain ->
                        val request = chain.request().newBuilder()
                        ChatServiceProvider.getToken()?.let { request.header("Authorization", "Zoho-oauthtoken $it") }
                        chain.proceed(request.build())
                    }.build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        } catch (e: IllegalArgumentException) {
            return null
        }
        return retrofit.create(MeetingApi::class.java).also { api = Pair(base, it) }
    }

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
