/*
 * Keeps one process-wide Ktor HttpClient on the OkHttp engine, together with the user agent and
 * authentication provider most recently passed in. getHttpClient stores both values on every call
 * but builds a client only when none is cached, so later callers share the first client and its
 * setup. createService pairs a provider with that shared client in a KtorRequestProcessor. reset
 * closes the client and clears all three fields, after which the getters throw until getHttpClient
 * runs again.
 */
package app.network

import io.ktor.client.request.header
import app.meeting.api.ConfigHolder
import app.network3.AuthenticationServiceProvider
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.http.ContentType
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.serialization.kotlinx.json.json
import common.ClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.serialization.json.Json
import meeting.util2.Logger2

object NetworkInjection {

    // Set by getHttpClient, cleared by reset
    private var authenticationHandler: AuthenticationServiceProvider? = null
    private var httpClient: HttpClient? = null
    private var userAgent: String? = null

    // Client setup; the default-request block keeps the handler it was created with
    private fun httpClientConfig(
        userAgent: String,
        authenticationHandler: AuthenticationServiceProvider
    ): HttpClientConfig<*>.() -> Unit = {

        install(UserAgent) {
            agent = userAgent
        }

        defaultRequest {
            val appHeader = ConfigHolder.DEFAULT_CONFIG.meetingName to ClientConfig.headerValue
            header(appHeader.first, appHeader.second)
            // This block runs for each request, so provider headers are read fresh every time, but
            // always from the provider captured when the client was built, not a later one.
            authenticationHandler.getHeaders("API_HEADERS")?.forEach {
                header(it.key, it.value)
            }
        }

        install(Logging) {
            this.logger = object : Logger {
                override fun log(message: String) {
                    Logger2.instance.logVerbose("HttpClient", message)
                }
            }
            // BODY level sends request and response bodies to the verbose log.
            level = LogLevel.BODY
        }
        install(ContentNegotiation) {
            json(Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
            })
            register(
                ContentType.Application.Json,
                KotlinxSerializationConverter(
                    Json {
                        isLenient = true
                        encodeDefaults = true
                        prettyPrint = false
                    }
                )
            )
        }

        install(HttpRequestRetry) {
            maxRetries = 3
            // Waits 1000 ms plus up to 1000 ms of random jitter between tries; with three retries
            // a request is attempted at most four times.
            constantDelay(1000L, 1000L)
        }

        install(ResponseObserver) {
            onResponse {
                Logger2.instance.logVerbose("HTTP status", "${it.status.value}")
            }
        }

        HttpResponseValidator {
            validateResponse {
                val code = it.status.value
                // Only codes of 600 and up throw here, so for example a 404 or 503 passes this
                // check.
                if (code >= 600) {
                    throw ResponseException(it, "Response exception")
                }
            }
            // Prints the stack trace of a response exception; the handler itself does not rethrow.
            handleResponseExceptionWithRequest { exception, _ ->
                exception.printStackTrace()
            }
        }
    }

    fun getAuthenticationHandler(): AuthenticationServiceProvider {
        return authenticationHandler ?: throw Exception("Network Injection uninitialized; AuthenticationServiceProvider is null")
    }

    fun getHttpClient(userAgent: String, authenticationHandler: AuthenticationServiceProvider): HttpClient {
        this.userAgent = userAgent
        this.authenticationHandler = authenticationHandler

        // Once cached, the client is returned even if the arguments differ from those it was built
        // with, though the fields above are still overwritten.
        val cachedClient = httpClient

        if (cachedClient == null) {
            val newClient = HttpClient(
                OkHttp.create(),
                httpClientConfig(userAgent, authenticationHandler)
            )
            httpClient = newClient
            return newClient
        }

        return cachedClient
    }

    fun getUserAgent(): String {
        val agent = userAgent
        // An empty string counts as uninitialized, just like null.
        if (agent == null || agent.isEmpty()) {
            throw Exception("Network Injection uninitialized; User Agent is null")
        }
        return agent
    }

    fun reset() {
        // Closes the engine before dropping the reference, so the next getHttpClient call builds a
        // new client.
        httpClient?.close()
        httpClient = null
        userAgent = null
        authenticationHandler = null
    }

    fun createService(authenticationHandler: AuthenticationServiceProvider): KtorRequestProcessor {
        return KtorRequestProcessor(
            authenticationHandler = authenticationHandler,
            httpClient = getHttpClient(authenticationHandler.getCachedUserAgent(), authenticationHandler)
        )
    }
}
