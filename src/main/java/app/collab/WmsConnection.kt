/*
 * Keeps one WMS chat session per user, keyed by the service code and the user id joined with an
 * underscore. Construction sets the process-wide server property and the message handler, then
 * connects. connect registers presence callbacks and starts the chat: writers start it after an
 * asynchronous OAuth fetch, and read-only users start it with guest credentials. A disconnect
 * without retry, or a failed token fetch, schedules up to three delayed reconnects on the main
 * looper, and each is followed by a connectionEvents emission.
 */
package app.collab

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.error.ApiFlowException
import app.canvas.event.AnonUserInfo
import app.chatapi.ChatDataRegistry
import app.chatapi.ChatSessionManager
import app.credentials.GuestCredentials
import app.credentials.WmsToken
import io.reactivex.subjects.PublishSubject
import app.network2.WhiteboardApi
import app.pex.PexException
import app.reporting.ReportTaskBase
import app.route.ShortCode
import app.session.ConnectParams
import app.shape.selection.ServerUrls
import app.whiteboard.Whiteboard
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import java.util.HashMap
import java.util.Hashtable
import java.util.StringTokenizer

class WmsConnection(
    override var authTokenProvider: DocumentMetadata,
    val docsUrl: String,
    val wmsService: ShortCode,
    val context: Context,
    val networkRequestApi: WhiteboardApi,
    val projectId: String,
    val extraId: String?,
    val guestInfo: AnonUserInfo? = null,
) : SessionHost {

    /**
     * Gets one event after every scheduled reconnect has called connect, whether or not that
     * connect succeeded.
     */
    override var connectionEvents: PublishSubject<Unit> = PublishSubject.create()
    override var messageEvents: PublishSubject<ResourceAction> = PublishSubject.create()

    /**
     * Counts scheduled reconnects; the connect callback and manualReconnect set it back to 0, and
     * once it reaches maxReconnectAttempts no more are scheduled.
     */
    private var reconnectAttempts = 0
    private val maxReconnectAttempts = 3
    /**
     * Main-looper handler that runs the delayed reconnects and the retries after a token failure.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        connectionEvents = PublishSubject.create()
        // configureServer must run first: connect reads the wmsserver property it sets, and its
        // message handler is registered under the same session key.
        configureServer()
        connect()
    }

    override fun disconnect() {
        // The session key is code, underscore, user id; for example, code "wb" and id "42" give
        // "wb_42". An inactive session is left untouched.
        if (ChatSessionManager.isChatActive(wmsService.code + "_" + authTokenProvider.getId())) {
            ChatSessionManager.stopChatSession(wmsService.code + "_" + authTokenProvider.getId())
            ChatSessionManager.pauseChat(wmsService.code + "_" + authTokenProvider.getId())
        }
    }

    override fun manualReconnect() {
        // Resetting the count restarts the delay at 2000 ms, and clearing the handler drops any
        // pending delayed reconnect so it can't call connect a second time.
        reconnectAttempts = 0
        handler.removeCallbacksAndMessages(null)
        Whiteboard.logger?.onLog("WMS manual reconnect triggered")
        // No connection event here: its one observer (DeltaSyncClient) answers an event with this call while the chat still
        // connects, so one would spin the main thread until the socket is up.
        connect()
    }

    override fun connect() {
        try {
            Whiteboard.logger?.onLog("PEX connection Initiated")

            //Params to configure WMS connections.
            val sessionParams = ConnectParams(76)
            // An already active session skips all setup, so repeated connect calls don't start a
            // second chat.
            if (!ChatSessionManager.isChatActive(wmsService.code + "_" + authTokenProvider.getId())) {
                // send is the connect path (it logs WMS-onConnect) and joins the project with the
                // sid it receives; setRetry is the disconnect path.
                val butlerCallbacks = object : ReportTaskBase(0) {
                    override fun send(
                        wmsId: String?,
                        orgId: String?,
                        rsId: String?,
                        sid: String?,
                        xa: String?,
                        addInfo: Hashtable<*, *>?,
                    ) {
                        Whiteboard.logger?.onLog(
                            "wmsid " + wmsId + ", orgid " + orgId +
                                    ", rsid " + rsId + ", sid " + sid + ", xa " + xa +
                                    ", addinfo " + addInfo
                        )
                        Whiteboard.logger?.onLog("WMS-onConnect")
                        reconnectAttempts = 0

                        // Writers join with no uid; read-only users pass the guest id, which is
                        // null when guestInfo is null.
                        val uid = if (!authTokenProvider.isReadOnly()) null else guestInfo?.guestId
                        networkRequestApi.joinWmsSession(projectId, sid, "JOIN", uid, extraId)
                    }

                    override fun setRetry(retry: Boolean) {
                        Whiteboard.logger?.onLog("WMS-onDisconnect")
                        // Only a disconnect with retry false schedules a reconnect from here; with
                        // retry true this class does nothing more.
                        if (!retry) {
                            scheduleReconnect()
                        }
                    }

                    override fun getHeaders(): HashMap<String, String> = HashMap()
                    override fun getPath(): String = authTokenProvider.getPath()
                    override fun getDomain(): String = authTokenProvider.getUrl()
                }
                ChatSessionManager.setPresence(wmsService.code + "_" + authTokenProvider.getId(), butlerCallbacks)
                // The socket's host is the JVM's wmsserver that configureServer and the sync client set.
                ChatSessionManager.getOrCreateChat(wmsService.code + "_" + authTokenProvider.getId()).domainOverride =
                    System.getProperty("wmsserver")?.substringAfter("://")
                // For writers, startChat runs later inside the token callback, so "PEX connected"
                // is logged before the chat has actually been started.
                if (!authTokenProvider.isReadOnly()) {
                    //here set the given oauth token as pathInfo
                    fetchTokenAndJoin { pathInfo ->
                        ChatSessionManager.startChat(
                            context,
                            wmsService.code + "_" + authTokenProvider.getId(),
                            null,
                            pathInfo,
                            wmsService,
                            sessionParams,
                            false,
                            authTokenProvider.getAttributes()
                        )
                    }
                    Whiteboard.logger?.onLog("PEX connected")
                } else {
                        // Read-only users start at once with the guest id and access token from
                        // guestInfo, with no token fetch.
                        val pathInfo =
                            GuestCredentials(
                                guestInfo?.guestId,
                                guestInfo?.accessToken.orEmpty()
                            )
                        ChatSessionManager.startChat(
                            context,
                            wmsService.code + "_" + authTokenProvider.getId(),
                            null,
                            pathInfo,
                            wmsService,
                            sessionParams,
                            false,
                            authTokenProvider.getAttributes(),
                        )
                        Whiteboard.logger?.onLog("PEX connected as Guest")
                }
            }
        } catch (e: PexException) {
            // Failures on this path are only printed and logged; no reconnect is scheduled.
            e.printStackTrace()
            Whiteboard.logger?.onLog("PEX connection failed")
        } catch (e: Exception) {
            e.printStackTrace()
            Whiteboard.logger?.onLog("PEX connection failed")
        }
    }


    /**
     * Fetches the oauth token and adds the scope parts as keys of PATHINFO
     * before handing it to [onJoin].
     */
    private fun fetchTokenAndJoin(onJoin: (pathInfo: WmsToken) -> Unit) {
        try {
            // The token is requested asynchronously; a failed fetch is logged and a reconnect is
            // scheduled.
            IAMOAuth2SDK.getInstance(context).getToken(IAMOAuth2SDK.getInstance(context).getUser(authTokenProvider.getId()) , object : IAMTokenCallback() {
                override fun onTokenFetchComplete(iamToken: IAMToken) {
                    // A no_user status or a null token ends here with no join and no reconnect.
                    if (iamToken.status != IAMErrorCodes.no_user) {
                        try {
                            if (iamToken.token != null) {
                                //Sets the scope parts as pathInfo symbols
                                val pathInfo = WmsToken(iamToken.token) { listener ->
                                    // Fetches a fresh token for the given listener
                                    try {
                                        // The answer goes through WmsTokenCallback, which passes
                                        // the new token and its expiry to the listener under this
                                        // user's id; a failed refresh gives the listener nothing.
                                        IAMOAuth2SDK.getInstance(context).getToken(
                                            IAMOAuth2SDK.getInstance(context).getUser(authTokenProvider.getId()),
                                            WmsTokenCallback(listener, this@WmsConnection)
                                        )
                                    } catch (e: Exception) {
                                        Whiteboard.logger?.onLog("WMS :" + Log.getStackTraceString(e))
                                    }
                                }
                                // Splitting on "." yields Whiteboard, projects, "ALL,WhiteBoard",
                                // documents and ALL; only the first three are read, into app,
                                // module and scope.
                                val tokens =
                                    StringTokenizer("Whiteboard.projects.ALL,WhiteBoard.documents.ALL", ".")
                                pathInfo.app = tokens.nextToken()
                                pathInfo.module = tokens.nextToken()
                                pathInfo.scope = tokens.nextToken()
                                pathInfo.userId = authTokenProvider.getId()

                                onJoin(pathInfo)
                            }
                        }catch (e: PexException) {
                            Whiteboard.logger?.onLog("WMS :" + Log.getStackTraceString(e))
                        } catch (e: ApiFlowException) {
                            Whiteboard.logger?.onLog("WMS :" + Log.getStackTraceString(e))
                        }
                    }
                }

                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                    Whiteboard.logger?.onLog("WMS token fetch failed: $iamErrorCodes")
                    // Posted to the main-looper handler so the counter and the scheduling run on
                    // the same thread as the delayed reconnects.
                    handler.post { scheduleReconnect() }
                }
                override fun onTokenFetchInitiated() {}
            })
        } catch (e: Exception) {
            Whiteboard.logger?.onLog("WMS :" + Log.getStackTraceString(e))
        }
    }

    private fun configureServer() {
        val envName = if (docsUrl.contains("local")) "wms.dev.example" else "wms.example"
        // This is a JVM-wide system property, so the last connection constructed sets it for all
        // of them.
        System.setProperty("wmsserver", ServerUrls.wmsServer("wss://$envName"))
        ChatDataRegistry.setDataHandler(wmsService.code + "_" + authTokenProvider.getId(), WmsMessageListener())
    }

    private fun scheduleReconnect() {
        if (reconnectAttempts < maxReconnectAttempts) {
            reconnectAttempts++
            val delay = reconnectAttempts * 2000L
            Whiteboard.logger?.onLog("WMS reconnect attempt $reconnectAttempts of $maxReconnectAttempts, delay ${delay}ms")
            handler.postDelayed({
                connect()
                connectionEvents.onNext(Unit)
            }, delay)
        } else {
            Whiteboard.logger?.onError(Whiteboard.ErrorCode2.WMS_CONNECTION_FAILED)
        }
    }
}
