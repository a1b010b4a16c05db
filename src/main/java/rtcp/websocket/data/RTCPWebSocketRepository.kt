package rtcp.websocket.data

import app.crypto.MasterKeyResult
import app.websocket.WebSocketManager
import app.websocket.handler.MessageListener
import app.websocket.handler.WebSocketHandler
import encryption.EndToEndEncryptionHelper
import rtcp.websocket.api.RTCPRepository
import rtcp.websocket.api.RTCPWebSocketException
import rtcp.websocket.message.RTCPMessage
import rtcp.websocket.message.RTCPMessageListener

/**
 * Implements the [RTCPRepository] interface to manage an RTCP websocket connection.
 * Handles initialization, encryption, connection handling, and message delivery.
 *
 * @property connectionRetries Number of retry attempts on connection failures.
 * @property retryIntervalMs Interval in milliseconds between connection retries.
 */
class RTCPWebSocketRepository(
    private val connectionRetries: Int,
    private val retryIntervalMs: Int
) : RTCPRepository {

    /**
     * Fixed 15 s connect timeout and 2 s ping interval, independent of the constructor's retry
     * settings.
     */
    private val connectTimeoutMillis: Long = 15000
    private val pingIntervalMillis: Long = 2000

    private var masterKeyResult: MasterKeyResult? = null

    private val masterKey
        get() =  masterKeyResult?.masterKey
            ?: throw RTCPWebSocketException("Master key is null, Web socket session not initialized!")

    override val fingerprint
        @Throws(RTCPWebSocketException::class)
        get() = masterKeyResult?.fingerPrint
            ?: throw RTCPWebSocketException("Finger print is null, Web socket session not initialized!")

    private var handler: WebSocketHandler? = null
    private var encryptionHelper: EndToEndEncryptionHelper? = null
    private var listener: RTCPMessageListener? = null

    private val activeHandler
        @Throws(RTCPWebSocketException::class)
        get() = handler
            ?: throw RTCPWebSocketException("WebSocket handler is null, Web socket session not initialized!")

    private val activeEncryptionHelper
        get() = encryptionHelper
            ?: throw RTCPWebSocketException("Encryption helper is null, Web socket session not initialized!")

    /**
     * Connects to a WebSocket server at the given domain and starts listening for messages.
     *
     * @param domain The domain used to establish the connection.
     */
    @Throws(RTCPWebSocketException::class)
    override fun connect(domain: String) {
        // Requires initialize to have run first; both masterKey and activeEncryptionHelper throw
        // RTCPWebSocketException when it has not.
        handler = WebSocketHandler(
            domain,
            connectionRetries,
            retryIntervalMs,
            masterKey,
            connectTimeoutMillis,
            pingIntervalMillis,
            RTCPWebSocketListener(),
            activeEncryptionHelper
        )
        // Reading through activeHandler rather than handler keeps the non-null check in one place;
        // handler was just assigned so it cannot throw here.
        activeHandler.connect()
    }

    /**
     * Closes the WebSocket connection and releases all associated resources.
     */
    @Throws(InterruptedException::class)
    override suspend fun close() {
        // Handler and helper are shut down before the fields are cleared, so a second close finds
        // nulls and does nothing.
        handler?.close()
        encryptionHelper?.reset()

        handler = null
        encryptionHelper = null
        masterKeyResult = null
        // Clearing the listener stops late callbacks from the old handler reaching the caller.
        listener = null

        WebSocketManager.getInstance()
    }

    /**
     * Initializes the WebSocket encryption and session setup.
     *
     * @param ratchetInterval Ratchet interval passed to the encryption helper.
     * @param listener Receives the session's events.
     */
    override suspend fun initialize(ratchetInterval: Long, listener: RTCPMessageListener) {
        encryptionHelper = EndToEndEncryptionHelper(
            connectionRetries,
            retryIntervalMs,
            ratchetInterval
        )
        // The master key is generated here and must exist before connect, which reads it through
        // masterKey and throws otherwise.
        masterKeyResult = activeEncryptionHelper.generateMasterKeyAndFingerPrint()

        // The key passed here is the one just generated, so the helper and the handler built in
        // connect share the same master key.
        activeEncryptionHelper.initializeEncryption(masterKey)
        this.listener = listener
    }

    /**
     * Returns whether the WebSocket connection is currently active.
     *
     * @return True if connected, false otherwise.
     */
    override fun isConnected(): Boolean = handler?.isConnected() ?: false

    /**
     * Sends a message over the WebSocket connection.
     *
     * @param message The RTCP message to send.
     */
    override suspend fun sendMessage(message: RTCPMessage) {
        // A message carrying both bytes and text sends two frames, bytes first; with no handler
        // both calls are skipped silently.
        message.bytes?.let { handler?.sendBytes(it) }
        message.text?.let { handler?.sendText(it) }
    }

    /**
     * Creates a message listener to handle incoming WebSocket events.
     *
     * @return A [MessageListener] instance for handling WebSocket callbacks.
     */
    fun createListener(): MessageListener = RTCPWebSocketListener()

    /**
     * Listener implementation for WebSocket events, forwarding them to the [RTCPMessageListener].
     */
    inner class RTCPWebSocketListener : MessageListener {

        override fun onStart() {
            listener?.onStart()
        }

        // Despite its name this callback carries an error text and is forwarded as onError.
        override fun onMessage(errorMessage: String) {
            listener?.onError(errorMessage)
        }

        // Status strings reach the caller as ordinary text messages, not as a separate event.
        override fun onStatus(data: String) {
            listener?.onMessage(RTCPMessage(text = data))
        }

        override fun onStop() {
            listener?.onStop()
        }

        override fun onData(data: ByteArray) {
            listener?.onMessage(RTCPMessage(bytes = data))
        }
    }
}
