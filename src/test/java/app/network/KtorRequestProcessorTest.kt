/*
 * Covers two paths of the request layer: a user request made with empty host credentials, and the
 * mapping of server error bodies to error values. The first test runs the processor with an
 * OkHttp-backed client and expects a Failure result carrying an authentication error.
 */
package app.network

import meetingserver.HostAuth
import app.network3.MeetingError
import app.network3.NetworkErrorType
import app.network3.Result2
import app.network3.ServerError
import app.network3.toZvpError
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Test

/** A user's call without a token is not sent; a server error is classified by its code, else its message. */
class KtorRequestProcessorTest {
    /**
     * The first test relies on a default HostAuth having no token.
     */
    private val signedOut = HostAuth()

    @Test
    fun userCallWithoutTokenFailsAsAuthentication() = runBlocking {
        val result = KtorRequestProcessor(signedOut, HttpClient(OkHttp))
            .processRequest(RequestType.GET, "http://127.0.0.1:9/x", String.serializer(), "42", false)
        assertEquals(NetworkErrorType.AUTHENTICATION_EXCEPTION, (result as Result2.Failure).errorMessage.error)
    }

    @Test
    fun serverErrorsAreClassified() {
        // The code is checked first, and 3015 on its own yields the session-ended error.
        assertEquals(MeetingError.SessionError.SessionEndedError, ServerError(errorCode = 3015).toZvpError())
        assertEquals(MeetingError.InvalidOAuthTokenError, ServerError(errorMessage = "INVALID_OAUTHTOKEN").toZvpError())
        // An unrecognised code with no message falls back to UNKNOWN_ERROR.
        assertEquals(NetworkErrorType.UNKNOWN_ERROR, ServerError(errorCode = 1).toZvpError())
    }
}
