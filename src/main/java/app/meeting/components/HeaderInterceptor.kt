package app.meeting.components

import common.ClientConfig
import app.meeting.api.ConfigHolder
import app.network.NetworkInjection
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Interceptor that replaces the request headers with the default header,
 * the User-Agent, the stored API headers and the given extra headers.
 */
class HeaderInterceptor(
    private val extraHeaders: Map<String, String>?
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val headersBuilder = Headers.Builder()
        // Add default header
        headersBuilder.add(
            name = ConfigHolder.DEFAULT_CONFIG.contentType,
            value = ClientConfig.JSON_CONTENT_TYPE
        )

        // Add User-Agent
        headersBuilder.addUnsafeNonAscii(
            name = "User-Agent",
            value = NetworkInjection.getUserAgent()
        )

        // Add stored API headers if available
        NetworkInjection.getAuthenticationHandler()
            .getHeaders("API_HEADERS")
            ?.forEach { (key, value) ->
                headersBuilder.add(key, value)
            }

        // Add extra headers if provided
        extraHeaders?.forEach { (key, value) ->
            headersBuilder.add(key, value)
        }

        val newRequest = originalRequest.newBuilder()
            .headers(headersBuilder.build())
            .build()

        return chain.proceed(newRequest)
    }
}
