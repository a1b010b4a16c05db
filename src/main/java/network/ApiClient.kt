package network

import auth.MeetingDomainResolver
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit services of the meeting API on the server that holds a given session, sent through
 * the app's HTTP client.
 */
object ApiClient {

    @Volatile
    private var webinarService: Pair<String, WebinarService>? = null

    /** The webinar calls on the server of webinarKey's region (see MeetingDomainResolver). */
    fun getWebinarService(webinarKey: String): WebinarService {
        val base = MeetingDomainResolver.getDomain(webinarKey) + "/"
        webinarService?.let { (url, service) -> if (url == base) return service }
        val retrofit = Retrofit.Builder()
            .baseUrl(base)
            .client(HttpClientProvider.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(WebinarService::class.java).also { webinarService = Pair(base, it) }
    }

    interface WebinarService {
        /** The session's public details: {"session": {"topic", "startTimeMillisec", "photoUrl", "displayName", ...}}. */
        @GET("meeting/api/v0/session/{sessionKey}.json")
        fun fetchSession(@Path("sessionKey") sessionKey: String): Call<JsonElement>?
    }
}
