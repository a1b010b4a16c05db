package auth

import app.device.MeetingApi
import network.HttpClientProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The signed-in user's own meeting server (whatever meeting is open): its base URL and its meeting
 * API, the calls signed with the user's access token when one is to be had.
 */
object UserSession {

    @Volatile
    private var api: Pair<String, MeetingApi>? = null

    fun serverUrl(): String = ChatServiceProvider.getBaseUrl()

    fun meetingApi(): MeetingApi {
        val base = serverUrl().trimEnd('/') + "/"
        api?.let { (url, client) -> if (url == base) return client }
        val client = HttpClientProvider.okHttpClient.newBuilder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                ChatServiceProvider.getToken()?.let { request.header("Authorization", "Zoho-oauthtoken $it") }
                chain.proceed(request.build())
            }
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(base)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(MeetingApi::class.java).also { api = Pair(base, it) }
    }
}
