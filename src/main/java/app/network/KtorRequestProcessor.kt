/*
 * Turns Ktor HttpClient calls into Result2 values for the RequestProcessor interface. Each public
 * process method picks a private send helper. That helper looks up an access token for the given
 * zuid, optionally attaches it as the Authorization header, and sends the request. The caller then
 * reads the body as text and either decodes it with the shared Json instance (2xx) or builds a
 * failure from ServerError (any other status). Any exception other than cancellation is turned
 * into a Result2.Failure by toErrorResponse, tagged with a NetworkErrorType. The only state shared
 * across calls is the injected authentication provider, the client and one Json configuration.
 */
package app.network

import app.meeting.api.MeetingUrls
import app.network3.AuthenticationException
import app.network3.AuthenticationServiceProvider
import app.network3.NetworkErrorType
import app.network3.ErrorMessage
import app.network3.toZvpError
import app.network3.JsonParseException
import app.network3.Result2
import app.network3.ServerError
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.client.request.forms.FormDataContent
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import meeting.util2.Logger2
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * KtorRequestProcessor: single class that handles HttpClient calls and response processing.
 */
class KtorRequestProcessor(
    private val authenticationHandler: AuthenticationServiceProvider,
    private val httpClient: HttpClient
) : RequestProcessor {
    /**
     * Tag passed to every debug log written by toErrorResponse.
     */
    val logTag = "RequestProcessor"

    // JSON configuration
    private val json = Json {
        // Lenient parsing accepts non-strict JSON input. ignoreUnknownKeys lets a response carry
        // fields that the target type does not declare without raising a SerializationException.
        isLenient = true
        ignoreUnknownKeys = true
    }

    // ---------------------------------------------
    // Private helper request methods like sendGet, sendPost, sendPut, etc.
    // ---------------------------------------------
    private suspend fun sendDeleteRequest(url: String, zuid: String = "", isInsSessionApi: Boolean): HttpResponse {
        // The token is resolved before the request is built. A blank zuid yields null and the
        // request goes out without credentials. A non-blank zuid with no token throws
        // AuthenticationException, which escapes this helper and is caught by the calling process
        // method.
        val accessToken = getAuthToken(zuid)
        return httpClient.request(url) {
            method = HttpMethod.Delete
            headers {
                // The header is added only when a token exists. For in-session APIs it also needs
                // hasActiveSession to be true. For example, with isInsSessionApi true and no user
                // info, no header is sent even though a token was found.
                if (accessToken != null &&
                    (!isInsSessionApi || hasActiveSession())
                ) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }
    }

    /**
     * Same token and header rule as sendDeleteRequest, with GET as the method and no body.
     */
    private suspend fun sendGetRequest(url: String, zuid: String = "", isInsSessionApi: Boolean): HttpResponse {
        val accessToken = getAuthToken(zuid)
        return httpClient.request(url) {
            method = HttpMethod.Get
            headers {
                if (accessToken != null &&
                    (!isInsSessionApi || hasActiveSession())
                ) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }
    }

    /**
     * Form parameters become an application/x-www-form-urlencoded body through FormDataContent;
     * requestBody is sent as JSON.
     */
    private suspend fun sendPostRequest(
        url: String,
        zuid: String,
        parameters: Map<String, String>? = null,
        requestBody: Any? = null,
        isInsSessionApi: Boolean
    ): HttpResponse {
        val accessToken = getAuthToken(zuid)
        return httpClient.request(url) {
            method = HttpMethod.Post
            // If both parameters and requestBody were non-null, the second setBody would replace
            // the form body. Callers in this class always pass at least one of them as null.
            if (parameters != null) {
                setBody(FormDataContent(Parameters.build {
                    parameters.forEach { (key, value) -> append(key, value) }
                }))
            }
            if (requestBody != null) {
                // A body object reaches the JSON converter only when the request names its type.
                contentType(ContentType.Application.Json)
                setBody(requestBody)
            }
            headers {
                if (accessToken != null &&
                    (!isInsSessionApi || hasActiveSession())
                ) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }
    }

    /**
     * Mirrors sendPostRequest but issues PUT, with the same body choice and header rule.
     */
    private suspend fun sendPutRequest(
        url: String,
        zuid: String,
        parameters: Map<String, String>? = null,
        requestBody: Any? = null,
        isInsSessionApi: Boolean
    ): HttpResponse {
        val accessToken = getAuthToken(zuid)
        return httpClient.request(url) {
            method = HttpMethod.Put
            if (parameters != null) {
                setBody(FormDataContent(Parameters.build {
                    parameters.forEach { (key, value) -> append(key, value) }
                }))
            }
            if (requestBody != null) {
                // A body object reaches the JSON converter only when the request names its type.
                contentType(ContentType.Application.Json)
                setBody(requestBody)
            }
            headers {
                if (accessToken != null &&
                    (!isInsSessionApi || hasActiveSession())
                ) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }
    }

    /**
     * Dispatches on RequestType without any form or body. POST and PUT reached through here
     * therefore go out with an empty body.
     */
    private suspend fun sendRequest(
        method: RequestType,
        url: String,
        zuid: String,
        isInsSessionApi: Boolean,
    ): HttpResponse {
        return when (method) {
            RequestType.GET -> sendGetRequest(url, zuid, isInsSessionApi)
            RequestType.POST -> sendPostRequest(url, zuid, null, null, isInsSessionApi)
            RequestType.PUT -> sendPutRequest(url, zuid, null, null, isInsSessionApi)
            RequestType.DELETE -> sendDeleteRequest(url, zuid, isInsSessionApi)
        }
    }

    // ---------------------------------------------
    // Interface method implementations
    // ---------------------------------------------
    override suspend fun <T : Any> processRequest(
        requestType: RequestType,
        url: String,
        serializer: KSerializer<T>,
        zuid: String,
        isInSessionAPI: Boolean
    ): Result2<T> {
        // The text is read whatever the status, but only the success branch uses it. The failure
        // branch hands the response itself to ServerError.parseErrorMessage.
        return try {
            val response = sendRequest(requestType, url, zuid, isInSessionAPI)
            val responseJson = response.bodyAsText()
            // Any 2xx counts as success, including 204. Its empty text still goes to parseResponse
            // like any other body.
            if (response.isSuccessResponse()) {
                parseResponse(response, responseJson, serializer)
            } else {
                // The parsed server error fills all three parts of the failure: the exception, its
                // message, and the error type derived by toZvpError.
                val err = ServerError.parseErrorMessage(response)
                Result2.Failure(
                    ErrorMessage(
                        exception = err,
                        message = err.message,
                        error = err.toZvpError()

                    )
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so the coroutine still cancels.
            // Without this line it would be swallowed and reported as UNKNOWN_ERROR.
            throw e
        } catch (e: Exception) {
            // Every other thrown exception, including authentication failures from getAuthToken,
            // comes back as a Result2.Failure and is never rethrown to the caller.
            e.toErrorResponse()
        }
    }

    /**
     * Status handling and exception mapping match processRequest; only the choice of method and
     * the form body differ.
     */
    override suspend fun <T : Any> processRequestWithFormParameters(
        requestType: RequestType,
        url: String,
        parameters: Map<String, String>,
        serializer: KSerializer<T>,
        zuid: String,
        isInSessionAPI: Boolean
    ): Result2<T> {
        return try {
            // Form parameters are sent as a PUT when requestType is PUT, and as a POST otherwise.
            val response = if (requestType == RequestType.PUT) {
                sendPutRequest(url, zuid, parameters, null, isInSessionAPI)
            } else {
                sendPostRequest(url, zuid, parameters, null, isInSessionAPI)
            }
            val responseJson = response.bodyAsText()
            if (response.isSuccessResponse()) {
                parseResponse(response, responseJson, serializer)
            } else {
                val err = ServerError.parseErrorMessage(response)
                Result2.Failure(
                    ErrorMessage(
                        exception = err,
                        message = err.message,
                        error = err.toZvpError()
                    )
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.toErrorResponse()
        }
    }

    override suspend fun <T : Any> processRequestWithBody(
        requestType: RequestType,
        url: String,
        body: Any,
        serializer: KSerializer<T>,
        zuid: String,
        isInSessionAPI: Boolean
    ): Result2<T> {
        return try {
            // Only POST is sent as POST. Every other requestType, including GET and DELETE, sends
            // the JSON body with PUT.
            val response = if (requestType == RequestType.POST) {
                sendPostRequest(url, zuid, null, body, isInSessionAPI)
            } else {
                sendPutRequest(url, zuid, null, body, isInSessionAPI)
            }
            val responseJson = response.bodyAsText()
            if (response.isSuccessResponse()) {
                parseResponse(response, responseJson, serializer)
            } else {
                val err = ServerError.parseErrorMessage(response)
                Result2.Failure(
                    ErrorMessage(
                        exception = err,
                        message = err.message,
                        error = err.toZvpError()
                    )
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.toErrorResponse()
        }
    }

    /**
     * The method is taken from requestType through sendRequest, so a DELETE is issued only when
     * requestType is DELETE. Otherwise the flow is identical to processRequest.
     */
    override suspend fun <T : Any> processDeleteRequest(
        requestType: RequestType,
        url: String,
        serializer: KSerializer<T>,
        zuid: String,
        isInSessionAPI: Boolean
    ): Result2<T> {
        return try {
            val response = sendRequest(requestType, url, zuid, isInSessionAPI)
            val responseJson = response.bodyAsText()
            if (response.isSuccessResponse()) {
                parseResponse(response, responseJson, serializer)
            } else {
                val err = ServerError.parseErrorMessage(response)
                Result2.Failure(
                    ErrorMessage(
                        exception = err,
                        message = err.message,
                        error = err.toZvpError()
                    )
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.toErrorResponse()
        }
    }

    // ---------------------------------------------
    // Private helper methods
    // ---------------------------------------------
    private suspend fun getAuthToken(zuid: String?): String? {
        // A null or blank zuid means an anonymous request: the result is null and nothing is
        // thrown.
        if (zuid.isNullOrBlank()) return null
        // The token is returned as is and later appended as the whole Authorization value, with no
        // scheme prefix added here. A missing auth result or a null accessToken raises
        // AuthenticationException.
        authenticationHandler.getAuthToken(zuid)?.accessToken?.let {
            return it
        } ?: throw AuthenticationException("Null Access token")
    }

    private fun <T> Exception.toErrorResponse(): Result2.Failure<T> {
        // Branch order matters. Ktor's ClientRequestException, ServerResponseException and
        // RedirectResponseException all extend ResponseException, so they must be tested before
        // the general ResponseException branch, or they would all be reported as
        // RESPONSE_EXCEPTION.
        return when (this) {
            is ClientRequestException -> {
                Logger2.instance.logDebug(logTag, "Client Request Error: $this")
                Result2.Failure(
                    ErrorMessage(
                        exception = this,
                        message = "Client exception Error ${this.message}",
                        error = NetworkErrorType.BAD_REQUEST
                    )
                )
            }
            is ServerResponseException -> {
                Logger2.instance.logDebug(logTag, "Server Response Error $this")
                Result2.Failure(
                    ErrorMessage(
                        exception = this,
                        message = "Server Response Error ${this.message}",
                        error = NetworkErrorType.SERVER_RESPONSE_EXCEPTION
                    )
                )
            }
            is RedirectResponseException -> {
                Logger2.instance.logDebug(logTag, "Redirect Response Error $this")
                Result2.Failure(
                    ErrorMessage(
                        exception = this,
                        message = "Redirect Response Error ${this.message}",
                        error = NetworkErrorType.REDIRECT_EXCEPTION
                    )
                )
            }
            is ResponseException -> {
                Logger2.instance.logDebug(logTag, "Response Error $this")
                Result2.Failure(
                    ErrorMessage(
                        exception = this,
                        message = "Response Error ${this.message}",
                        error = NetworkErrorType.RESPONSE_EXCEPTION
                    )
                )
            }
            is AuthenticationException -> {
                // Covers the exception thrown by getAuthToken when a non-blank zuid has no access
                // token.
                Logger2.instance.logDebug(logTag, "Authentication Error $this")
                Result2.Failure(
                    ErrorMessage(
                        exception = this,
                        message = "Authentication Error ${this.message}",
                        error = NetworkErrorType.AUTHENTICATION_EXCEPTION
                    )
                )
            }
            is IOException -> {
                // I/O failures raised while sending the request or reading the body land here as
                // IO_ERROR.
                Logger2.instance.logDebug(logTag, "IO Exception $this")
                Result2.Failure(
                    ErrorMessage(
                        exception = this,
                        message = "IO Exception ${this.message}",
                        error = NetworkErrorType.IO_ERROR
                    )
                )
            }
            else -> {
                // Any other exception keeps its own message, which may be null. This includes
                // non-serialization exceptions rethrown by parseResponse.
                Logger2.instance.logDebug(logTag, "Unknown Error $this")
                Result2.Failure(
                    ErrorMessage(
                        exception = this,
                        message = this.message,
                        error = NetworkErrorType.UNKNOWN_ERROR
                    )
                )
            }
        }
    }

    /**
     * The range is inclusive at both ends, so 299 succeeds. Any 3xx status that reaches this check
     * is treated as a failure and parsed by ServerError.
     */
    private fun HttpResponse.isSuccessResponse() = status.value in 200..299

    /**
     * True only when user info is present and its zuid occurs in MeetingUrls.baseUrlOverride. Null
     * user info gives false, which drops the Authorization header for in-session APIs.
     */
    private fun hasActiveSession() =
        authenticationHandler.getUserInfo()?.let {
            MeetingUrls.baseUrlOverride.contains(it.zuid)
        } ?: false

    private fun <T : Any> parseResponse(
        response: HttpResponse,
        responseString: String,
        serializer: KSerializer<T>
    ): Result2<T> {
        return try {
            // Decoding uses the lenient Json instance, so extra fields in the text are ignored
            // rather than failing.
            Result2.Success(json.decodeFromString(serializer, responseString))
        } catch (e: Exception) {
            // Only a SerializationException becomes a JsonParseException failure, carrying the
            // response and the raw text. Any other exception is rethrown to the calling process
            // method, whose catch maps it through toErrorResponse.
            if (e is SerializationException) {
                Result2.Failure(
                    ErrorMessage(
                        exception = e,
                        message = e.message,
                        error = JsonParseException(response, responseString)
                    )
                )
            } else throw e
        }
    }
}
