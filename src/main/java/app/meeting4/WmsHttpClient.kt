/*
 * Sends GET validate requests under baseUrl through one lazily built Ktor HttpClient. That client
 * negotiates JSON, applies 30-second request, connect and socket timeouts, adds default JSON,
 * encoding and user-agent headers, and routes logging to HttpClientLogger. isVisitor only switches
 * the path prefix.
 */
package app.meeting4

import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json
import rtcp.meetings.result.MeetingsClientException

internal class WmsHttpClient(
    private val baseUrl: String,
    private val userAgent: String,
    private val isVisitor: Boolean,
) {

    /**
     * With baseUrl B and token T, the URL is B/_wmsrtc/v2/mex/T/validate, or
     * B/_wmsrtc/visitor/v2/mex/T/validate when isVisitor is true.
     */
    internal suspend fun validateEntity(clientAccessToken: String, entityKey: String, clientOtp: String): HttpResponse = client
        .request {
            method = HttpMethod.Get
            url(
                buildString {
                    append(baseUrl)
                    append("/")
                    append(if (isVisitor) "_wmsrtc/visitor" else "_wmsrtc")
                    append("/v2/mex/")
                    append(clientAccessToken)
                    append("/validate")
                }
            )
            // entityKey and clientOtp are sent as the query parameters entitykey and clientotp.
            parameter("entitykey", entityKey)
            parameter("clientotp", clientOtp)
        }

    /**
     * Built on first use, so creating a WmsHttpClient does not create the underlying HttpClient.
     */
    private val client: HttpClient by lazy { createClient() }

    private fun createClient() = HttpClient {
        install(ContentNegotiation) {
            json(app.meeting4.json)
        }
        install(HttpTimeout) {
            requestTimeoutMillis = REQUEST_TIMEOUT
            connectTimeoutMillis = CONNECT_TIMEOUT
            socketTimeoutMillis = SOCKET_TIMEOUT
        }
        // Because the client is lazy and the userAgent check sits in this block, an empty
        // userAgent is not rejected when WmsHttpClient is constructed.
        install(DefaultRequest) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            header(HttpHeaders.Accept, "application/json")
            // identity asks the server for an uncompressed body.
            header(HttpHeaders.AcceptEncoding, "identity")
            if (userAgent.isEmpty()) {
                throw MeetingsClientException("User agent must not be empty")
            }
            header(HttpHeaders.UserAgent, userAgent)
        }
        install(Logging) {
            logger = HttpClientLogger
            // LogLevel.NONE keeps URLs, query parameters, headers and bodies out of the logs.
            level = LogLevel.NONE
            // Hides the access tokens in logged headers.
            sanitizeHeader { isAccessHeader(it) }
        }
    }

    internal companion object {

        /**
         * The match is exact and case-sensitive, so only these two lowercase names count as access
         * headers.
         */
        private fun isAccessHeader(it: String) = when (it) {
            "x-client-access-token", "x-rtcp-access-key" -> true
            else -> false
        }

        /**
         * Values are in milliseconds, giving 30 seconds each.
         */
        private const val REQUEST_TIMEOUT = 30_000L
        private const val CONNECT_TIMEOUT = 30_000L
        private const val SOCKET_TIMEOUT = 30_000L
    }

}
