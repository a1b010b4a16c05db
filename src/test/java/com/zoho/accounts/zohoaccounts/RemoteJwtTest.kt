/*
 * A local HTTP server records two request headers and returns a success body carrying a JWT, and
 * the user's accounts URL points at it. Handing an access token to GetJWTKeyCallback starts the
 * JWT request, and the token callback stores either the JWT or the error name. The main looper is
 * pumped until that happens.
 */
package com.zoho.accounts.zohoaccounts

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** The JWT request of an account signed in through the accounts app: its token and the app's client id go as headers. */
@RunWith(RobolectricTestRunner::class)
class RemoteJwtTest {
    @Test
    fun jwtRequestCarriesTokenAndClientIdHeaders() {
        // Written on the server's thread: index 0 holds Authorization and index 1 holds
        // X-Client-Id, each null when absent.
        val seen = arrayOfNulls<String>(2)
        // Port 0 takes any free port, which is read back from server.address to build the user's
        // URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/oauth/v2/mobile/getremotejwt") { ex ->
            seen[0] = ex.requestHeaders.getFirst("Authorization"); seen[1] = ex.requestHeaders.getFirst("X-Client-Id")
            val body = """{"status":"success","jwt_token":"j1"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            IAMConfig.Builder.getInstance().setClientId("cid")
            val user = UserData("7", null, null, true, null, null, "http://127.0.0.1:${server.address.port}", false,
                null, null, null, null, null, null, null, null, false, false, null)
            var jwt: String? = null
            val cb = object : IAMTokenCallback() {
                override fun onTokenFetchComplete(iamToken: IAMToken) { jwt = iamToken.token }
                override fun onTokenFetchFailed(errorCode: IAMErrorCodes) { jwt = errorCode.name }
                override fun onTokenFetchInitiated() {}
            }
            // The expected Authorization value comes from this token's own getHeaders, so the test
            // does not fix the header's format.
            val token = IAMToken("at", -1L)
            GetJWTKeyCallback(user, IAMOAuth2SDKImpl.getInstance(RuntimeEnvironment.getApplication()), hashMapOf(), cb)
                .onTokenFetchComplete(token)
            // Polls up to 300 times at 10 ms each, running callbacks posted to the main looper. An
            // error name stored in jwt fails the first assertion with that name.
            repeat(300) { if (jwt == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
            assertEquals("j1", jwt)
            assertEquals(token.getHeaders()["Authorization"], seen[0])
            assertEquals("cid", seen[1])
        } finally {
            server.stop(0)
        }
    }
}
