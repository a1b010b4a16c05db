/*
 * Verifies access to a live stream and opens its WMS websocket connection. verifyStreaming fetches
 * a client token, verifies the user with it, then configures the shared WebSocketConnectionHandler
 * and waits for a connect or failure callback. A successful connect stores the token response,
 * stream sid and stateless auth as the session, which getStartTimeSidStatelessAuth returns
 * afterwards, so that call fails until verification has connected. getClientToken also restarts a
 * collector on the handler's message flow that reports READY when streaming-enabled or
 * stream-published messages arrive.
 */
package com.zoho.rtcp_player.liveevents

import android.os.Build
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.data.datasources.RTCPPlayerAPIDataSource
import com.zoho.rtcp_player.data.remote.RetrofitBuilder
import com.zoho.rtcp_player.data.remote.responses.GetClientTokenResponse
import com.zoho.rtcp_player.data.repository.BaseRTCPLiveStreamingPlayerRepository
import com.zoho.rtcp_player.liveevents.domain.entities.StreamData
import com.zoho.rtcp_player.liveevents.domain.entities.StreamingSessionState
import com.zoho.rtcp_player.liveevents.wmsconnection.WMSCallbacks
import com.zoho.rtcp_player.liveevents.wmsconnection.WMSConnectionCallback
import com.zoho.rtcp_player.liveevents.wmsconnection.WMSOperations
import com.zoho.rtcp_player.liveevents.wmsconnection.WebSocketConnectionHandler
import com.zoho.rtcp_player.liveevents.wmsconnection.withAvPrefix
import com.zoho.rtcp_player.utils.RTCPPlayerException
import com.zoho.rtcp_player.utils.RTCPPlayerResponse
import com.zoho.rtcp_player.utils.RTCPPlayerResult
import com.zoho.rtcp_player.utils.toAnyResult
import com.zoho.rtcp_player.utils.toPlayerResult
import com.zoho.rtcp_player.utils.toRTCPPlayerResult

import java.util.Hashtable

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import wmsauth.WmsAccessToken
import wmsauth.WmsCredential
import wmsclient.WmsClient
import wmsconfig.WmsConnectionMode
import wmsnet.WmsConnectionOptions

/**
 * appName only feeds the User-Agent header; streamData supplies both request URLs, the ids and
 * keys sent with each request, and the custom websocket headers.
 */
internal class StreamingRepository(
    appName: String,
    private val streamData: StreamData
) : BaseRTCPLiveStreamingPlayerRepository {

    /**
     * Runs both the lazy connect job and the message collector started in getClientToken; nothing
     * in this class cancels the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Built on streamData.baseUrl and used only for the client token request.
     */
    private val dataSource: RTCPPlayerAPIDataSource
    /**
     * Built on streamData.wssUrl and used only by verifyUser.
     */
    private val fallbackDataSource: RTCPPlayerAPIDataSource

    /**
     * Holds the token response, stream sid and nullable stateless auth; it stays null until
     * onConnected sees a non-null sid.
     */
    private var session: Triple<GetClientTokenResponse, String, String?>? = null

    private val connectedFlow = MutableStateFlow(false)

    init {
        val headerBuilder = StringBuilder()
        headerBuilder.append(appName)
        // No space separates appName from the bracket, so an appName of "Viewer" yields
        // "Viewer(Android <release>;<model>)".
        headerBuilder.append("(Android ${Build.VERSION.RELEASE};${Build.MODEL})")
        val userAgent = headerBuilder.toString()

        dataSource = RTCPPlayerAPIDataSource(RetrofitBuilder(streamData.baseUrl, userAgent))
        fallbackDataSource = RTCPPlayerAPIDataSource(RetrofitBuilder(streamData.wssUrl, userAgent))
    }

    override suspend fun verifyStreaming(): RTCPPlayerResult<Any> {
        val getClientTokenResult = getClientToken()
        // A failed token request ends verification at once, before any user check or connection.
        if (!getClientTokenResult.isSuccess()) return toAnyResult(getClientTokenResult)
        val getClientTokenResponse = getClientTokenResult.getOrNull() as GetClientTokenResponse

        val accessToken = getClientTokenResponse.clientAccessToken.orEmpty()
        // var because the connection outcome is merged into it below with +=.
        var firstLevelResult = verifyUser(accessToken)

        if (firstLevelResult.isSuccess()) {
            // Unchecked cast; only a successful verifyUser reaches this line, so the map carries
            // the sid and stateless auth keys.
            val data = firstLevelResult.getOrNull() as Map<String, String?>
            // Offset is server time minus local time, e.g. server 10_000 and local 9_400 give 600;
            // a missing time passes null.
            RTCPPlayer.getInstance().updateServerTimeDifference(
                getClientTokenResponse.time?.minus(System.currentTimeMillis())
            )
            val result = CompletableDeferred<RTCPPlayerResult<Triple<GetClientTokenResponse, String, String?>>>()
            val origin = streamData.rtcpUserId
            val dName = getClientTokenResponse.dName.orEmpty()
            val clientAccessToken = getClientTokenResponse.clientAccessToken.orEmpty()
            val wmsDomain = getClientTokenResponse.wmsDomain.orEmpty()
            val wmsSubDomain = getClientTokenResponse.wmsSubDomain.orEmpty()
            val customHeadersProvider = streamData.customHeaders

            // Started lazily so the callback below is in place before any connection event can
            // fire.
            val connectJob = scope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
                val oAuthToken: WmsCredential = WmsAccessToken(clientAccessToken, 0)
                oAuthToken.userId = origin
                oAuthToken.name = dName

                // Handler fields are global, so each verification overwrites the id, token,
                // domains and header provider from any earlier one.
                WebSocketConnectionHandler.isConnected.k(false)
                WebSocketConnectionHandler.wmsId = origin
                WebSocketConnectionHandler.oAuthToken = oAuthToken
                WebSocketConnectionHandler.domain = wmsDomain
                WebSocketConnectionHandler.subDomain = wmsSubDomain
                WebSocketConnectionHandler.getCustomHeaders = customHeadersProvider

                // Drop an existing connection for this id before connecting again
                if (WmsClient.isConnected(origin.withAvPrefix)) {
                    WmsClient.disconnect(WebSocketConnectionHandler.wmsId.withAvPrefix)
                }

                // The connection handler and message callbacks are registered before connect so
                // that the first events are delivered.
                WebSocketConnectionHandler.setConnectionHandler()
                WebSocketConnectionHandler.registerWMSMessageCallbacks()

                Hashtable<String, String>().apply {
                    val connectionId = WebSocketConnectionHandler.wmsId.withAvPrefix
                    val credential = WebSocketConnectionHandler.oAuthToken
                    val connectionMode = WmsConnectionMode.DEFAULT
                    val connectionOptions = WmsConnectionOptions(0)
                    // Add or override headers, if any
                    put("x-pex-lifetime", "0")
                    WebSocketConnectionHandler.getCustomHeaders()?.let { customHeaders: Map<String, String> ->
                        putAll(customHeaders)
                    }
                    // The Hashtable itself is passed as the connection's header table.
                    WmsClient.connect(connectionId, credential, connectionMode, connectionOptions, this)
                }
            }

            val streamCallbacks = object : WMSConnectionCallback {
                override fun onConnected() {
                    // Keys match the map built by verifyUser.
                    val sid = data["live_stream_sid"]
                    val statelessAuth = data["live_state_less_auth"]

                    if (sid != null) {
                        val streamSession = Triple(getClientTokenResponse, sid, statelessAuth)
                        // The session is stored before the deferred completes, so it is readable
                        // as soon as verifyStreaming resumes.
                        session = streamSession
                        result.complete(RTCPPlayerResult.success(streamSession))
                    } else {
                        result.complete(
                            RTCPPlayerResult.failure(
                                RTCPPlayerException("Stream session id must not be null")
                            )
                        )
                    }
                }

                // These events are ignored; a disconnect after connecting does not change the
                // result already returned.
                override fun onConnectionStarted() {}
                override fun onDisconnected() {}
                override fun onReconnecting() {}
                override fun onReconnected() {}
                // complete has no effect once the deferred is done, so only the first of
                // onConnected or onConnectionFailed decides the outcome.
                override fun onConnectionFailed() {
                    result.complete(
                        RTCPPlayerResult.failure(
                            RTCPPlayerException("Connection failed")
                        )
                    )
                }
            }

            // The callback is assigned before the connect coroutine is started, so every
            // connection event reaches this callback.
            WebSocketConnectionHandler.callback = streamCallbacks
            connectJob.start()
            // Suspends until onConnected or onConnectionFailed completes the deferred; a
            // connection that never connects leaves this call waiting.
            firstLevelResult += result.await()
        }

        // Token and verification results are combined so a failure in either is reported.
        return toAnyResult(getClientTokenResult + toAnyResult(firstLevelResult))
    }

    override suspend fun updateIsStreamingActive(isConnected: Boolean) {
        // A MutableStateFlow emit never suspends, and an unchanged value does not notify
        // collectors again.
        connectedFlow.emit(isConnected)
    }

    override fun getStartTimeSidStatelessAuth(): RTCPPlayerResult<Triple<GetClientTokenResponse, String, String?>> {
        // Fails with "Not verified properly" until a connect has stored the session.
        return runCatching {
            session ?: throw RTCPPlayerException("Not verified properly")
        }.toRTCPPlayerResult()
    }

    override fun getStreamData(): RTCPPlayerResult<StreamData> {
        // Reading a field cannot throw, so this always wraps streamData as a success.
        return runCatching {
            streamData
        }.toRTCPPlayerResult()
    }

    suspend fun getClientToken(): RTCPPlayerResult<GetClientTokenResponse> {
        // Cancels the collector from any earlier call, so only one collector is active at a time.
        WebSocketConnectionHandler.coroutineScope?.cancel()
        WebSocketConnectionHandler.coroutineScope = scope.launch(WebSocketConnectionHandler.dispatcherLazy.value) {
            WebSocketConnectionHandler.messageFlow.collect { wmsResult ->
                if (wmsResult.isSuccess()) {
                    val wmsCallbacks = wmsResult.getOrNull() as WMSCallbacks
                    val msg = wmsCallbacks.message
                    // Only ON_MESSAGE results whose JSON carries an "opr" field are checked;
                    // failures and other operations are skipped.
                    if (wmsCallbacks.operation == WMSOperations.ON_MESSAGE && msg != null && msg.has("opr")) {
                        when (msg.getString("opr")) {
                            "handleStreamingEnabled", "handleStreamPublished" -> {
                                RTCPPlayer.getInstance().streamingSessionStateListener.invoke(StreamingSessionState.READY)
                            }
                        }
                    }
                }
            }
        }

        // The collector is started before this request, so it runs whether or not the token
        // request succeeds.
        return dataSource.getClientToken(
            streamData.rtcpUserId,
            streamData.callKey,
            streamData.clientOtp
        ).toPlayerResult()
    }

    suspend fun verifyUser(clientToken: String): RTCPPlayerResult<Map<String, String?>> {
        val response = fallbackDataSource.verifyUser(
            streamData.origin,
            streamData.callKey,
            clientToken,
            streamData.rtcpUserId
        )
        val headers = response.headers
        // On success the body becomes the stream sid and the x-stateless_auth header the stateless
        // auth, which may be null; a failure gives an empty map.
        val data: Map<String, String?> = if (response.isSuccessful) {
            mapOf(
                "live_stream_sid" to response.data,
                "live_state_less_auth" to headers?.get("x-stateless_auth")
            )
        } else {
            emptyMap()
        }
        // Status code, message and headers are passed on even for a failure, so the converted
        // result can report them.
        return RTCPPlayerResponse(data, response.code, response.message, headers).toPlayerResult()
    }

    companion object {
        var instance: StreamingRepository? = null
    }
}
