/*
 * Builds one Retrofit instance and creates the API services for the live-streaming and recording
 * players from it. The chain retrofit → client → baseClient is built lazily, on the first call to
 * a get…ApiService method. Each request passes through these interceptors in order: the optional
 * payload-encryption interceptor, the header interceptor, then optional body logging. An empty
 * baseUrl throws RTCPPlayerException when Retrofit is first built. An empty userAgent throws only
 * when a request is made.
 */
package com.zoho.rtcp_player.network

import com.google.gson.GsonBuilder
import com.zoho.rtcp_player.liveStreaming.data.remote.ApiService.LiveStreamingPlayerApiService
import com.zoho.rtcp_player.recording.data.remote.ApiService.RecordingPlayerApiService
import com.zoho.rtcp_player.utils.RTCPPlayerException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The Triple holds the encryption flag, the encryption interceptor and the extra headers. The
 * interceptor and the headers are applied only when the flag is true and the interceptor is
 * non-null.
 */
internal class RetrofitBuilder(
    private var baseUrl: String,
    private var userAgent: String,
    private val isPayloadEncryptionEnabledAndInterceptor: Triple<Boolean, Interceptor?, HashMap<String, String>>,
    private var loggingEnabled: Boolean = false,

    ) {

    /**
     * addHeader appends, so any header of the same name already on the request is kept beside
     * these. header() replaces, so User-Agent always ends up with exactly this value.
     */
    private fun createInterceptor() = Interceptor {
        val requestBuilder: Request.Builder = it.request().newBuilder()
        requestBuilder.addHeader("Content-Type", "application/json;charset=utf-8")
        requestBuilder.addHeader("Accept", "application/json")
        requestBuilder.addHeader("Accept-Encoding", "identity")
        if (isPayloadEncryptionEnabledAndInterceptor.first && isPayloadEncryptionEnabledAndInterceptor.second != null) {
            for ((key, value) in isPayloadEncryptionEnabledAndInterceptor.third) {
                requestBuilder.addHeader(key, value)
            }
        }
        // This check runs on every request inside the call, not when the client is built, so the
        // exception surfaces from the network call.
        if (userAgent.isEmpty()){
            throw RTCPPlayerException("User agent must not be empty")
        }else {
            requestBuilder.header("User-Agent", userAgent)
        }

        it.proceed(requestBuilder.build())
    }

    /**
     * by lazy is synchronized by default, so concurrent first accesses share a single instance.
     */
    private val baseClient by lazy {
        createBaseClient()
    }

    private val gsonConverterFactory by lazy {
        createGsonConverterFactory()
    }

    private val stringConverterFactory by lazy {
        createStringConverterFactory()
    }

    private val client by lazy {
        buildClient()
    }

    private val retrofit by lazy {
        buildRetrofit()
    }


    companion object {
        /**
         * 10000 ms, that is 10 seconds, used separately for the connect, read and write timeouts.
         */
        private const val TIME_OUT_INTERVAL = 10000L

        private fun createBaseClient() = createHttpClient()

        private fun createHttpClient() = OkHttpClient()

        private fun createStringConverterFactory() = newStringConverterFactory()

        private fun newStringConverterFactory() = StringConverterFactory.create()

        fun createGsonConverterFactory() = newGsonConverterFactory()

        /**
         * A lenient Gson accepts JSON that strict parsing would reject.
         */
        private fun newGsonConverterFactory() = GsonConverterFactory.create(GsonBuilder().setLenient().create())
    }

    /**
     * Interceptors run in the order they are added. The encryption interceptor sees the outgoing
     * request first and the response last. Logging, added last, records the request after the JSON
     * and User-Agent headers have been added.
     */
    private fun buildClient() =
        baseClient.newBuilder().apply {
            if (isPayloadEncryptionEnabledAndInterceptor.first && isPayloadEncryptionEnabledAndInterceptor.second != null) {
                addInterceptor(isPayloadEncryptionEnabledAndInterceptor.second!!)
            }
        }
            .addInterceptor(createInterceptor()).apply {
                val timeOut = TIME_OUT_INTERVAL
                connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                readTimeout(timeOut, TimeUnit.MILLISECONDS)
                writeTimeout(timeOut, TimeUnit.MILLISECONDS)

                if (loggingEnabled) {
                    val httpLoggingInterceptor = HttpLoggingInterceptor()
                    httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                    addInterceptor(httpLoggingInterceptor)
                }
            }
                .build()

    private fun buildRetrofit(): Retrofit {
        val builder = Retrofit.Builder()
        // Retrofit also rejects a base URL whose path does not end in "/", so "host/api" fails
        // while "host/api/" is accepted.
        if (baseUrl.isEmpty()){
            throw RTCPPlayerException("Server url must not be empty")
        }else{
            // A bare host (a stream server's wssurl) is reached over HTTPS; a URL that names its scheme (the meeting
            // server's base URL) is taken as given, not prefixed into an invalid "https://http://..." one.
            builder.baseUrl(if ("://" in baseUrl) baseUrl else "https://$baseUrl")
        }
        // Retrofit asks converter factories in the order they were added. String bodies are
        // handled by the string factory, and it returns null for every other type, so those fall
        // through to Gson.
        builder.addConverterFactory(stringConverterFactory)
        builder.addConverterFactory(gsonConverterFactory)
        builder.client(client)
        return builder.build()
    }

    /**
     * Each call creates a new service proxy over the same Retrofit instance. The first call of
     * either method builds the whole lazy chain and checks the URL.
     */
    fun getLiveStreamingPlayerApiService() : LiveStreamingPlayerApiService = retrofit.create(
        LiveStreamingPlayerApiService::class.java)

    fun getRecordingPlayerApiService() : RecordingPlayerApiService = retrofit.create(
        RecordingPlayerApiService::class.java)

}
