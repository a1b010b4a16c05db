package network

import app.util3.getCachedText
import okhttp3.OkHttpClient

/**
 * The one OkHttp client of the app's own meeting API calls (app.util3.HttpClient, MeetingApiUtils,
 * MonitoringUtils): built on first use, every request sent with the app's User-Agent.
 */
object HttpClientProvider {

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", getCachedText()).build())
            }
            .build()
    }

    fun getHttpClient(): OkHttpClient = okHttpClient
}
