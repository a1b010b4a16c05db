package webinarapi

import auth.ApiClientHolder
import android.os.Handler
import android.os.Looper
import auth.ChatServiceProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Makes the webinar's poll service on the server the meeting API calls go to (ApiClientHolder's), signed as its calls are. */
class WebinarApiFactory private constructor() {

    /** Null when the server's URL cannot be used. */
    fun createWebinarService(): WebinarApi? {
        val base = ApiClientHolder.domain().trimEnd('/') + "/"
        val retrofit = try {
            Retrofit.Builder()
                .baseUrl(base)
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    ChatServiceProvider.getToken()?.let { request.header("Authorization", "Zoho-oauthtoken $it") }
                    chain.proceed(request.build())
                }.build())
                .addConverterFactory(GsonConverterFactory.create())
                // Replies are handed on on the main thread (the view model's live data is set there).
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
        } catch (e: IllegalArgumentException) {
            return null
        }
        return retrofit.create(WebinarApi::class.java)
    }

    companion object {
        private val instance = WebinarApiFactory()

        @JvmStatic
        fun getInstance(): WebinarApiFactory = instance
    }
}
