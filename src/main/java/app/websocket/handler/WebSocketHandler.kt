package app.websocket.handler

import encryption.EndToEndEncryptionHelper
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebSocketHandler(private val domain: String, private val messageType: Int, private val sessionType: Int,
    private val masterKey: ByteArray, private val reconnectWindowMillis: Long, private val reconnectDelayMillis: Long,
    private val listener: MessageListener, private val encryptionHelper: EndToEndEncryptionHelper
) {
    // Used to keep references to the current client session and its internal monitoring job
    private var session: DefaultClientWebSocketSession? = null
    private var monitorJob: Job? = null

    // Ktor HTTP client instance
    private val httpClient = BottomViewHandler.createHttpClient()

    // Creation time, used to decide whether a lost connection is reconnected
    private var startTime = System.currentTimeMillis()

    // Coroutine scope used for asynchronous reconnections and handling client workflows
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Checks whether the client is connected
     */
    fun isConnected(): Boolean {
        return session != null && handShakeComplete
    }

    /**
     * Answers a ping ("#") received from the server.
     */
    private suspend fun sendPing() {
        session?.send(Frame.Binary(true, byteArrayOf(1)))
    }

    /**
     * Initiates a regular text message.
     */
    suspend fun sendText(text: String) {
        if(!isConnected()) return

        // [-126] [messageType=5] [16] [1] [ratchet<1byte>] [iv] [encryptedData]
        val header = byteArrayOf(-126, 5, 16, 1, encryptionHelper.currentRatchet.toByte())
        val data = text.toByteArray(Charsets.UTF_8)
        val encrypted = encryptionHelper.encrypt(data)
        // The ratchet in the header is read before encrypt runs. The receiver uses it to pick the
        // matching key.
        val wsData = header + encrypted.iv + encrypted.encryptedData

        session?.send(Frame.Binary(true, wsData))
    }

    /**
     * Initiates a byte array message.
     */
    suspend fun sendBytes(data: ByteArray) {
        if(!isConnected()) return

        // [-126] [messageType=4] [16] [1] [ratchet<1byte>] [iv] [encryptedData]
        val header = byteArrayOf(-126, 4, 16, 1, encryptionHelper.currentRatchet.toByte())
        val encrypted = encryptionHelper.encrypt(data)
        val wsData = header + encrypted.iv + encrypted.encryptedData

        session?.send(Frame.Binary(true, wsData))
    }

    /**
     * Initial handshake initiator
     */
    private suspend fun sendClientHello() {
        // [-126] [messageType=1] [16] [ratchet<1byte>] [masterKey] [iv] [encryptedData]
        val header = byteArrayOf(-126, 1, 16, encryptionHelper.currentRatchet.toByte())
        val encrypted = encryptionHelper.encrypt(clientHello)
        // The master key goes out unencrypted, after the header and before the IV. Unlike the data
        // headers, this one has no constant byte before the ratchet.
        val data = header + masterKey + encrypted.iv + encrypted.encryptedData

        session?.send(Frame.Binary(true, data))
    }

    /**
     * Final handshake connection
     */
    private var handShakeComplete = false
    private suspend fun sendHandShakeAck(encryptedData: ByteArray, iv: ByteArray, ratchet: Int) {
        // The server's handshake payload must decrypt to [clientHello];
        // otherwise the session is closed
        val verifyData = encryptionHelper.decrypt(encryptedData, iv, ratchet)
        // A mismatch means the server could not decrypt the hello with the same key and ratchet,
        // so the session is dropped before handShakeComplete is set.
        if(!verifyData.contentEquals(clientHello)) {
            session?.close()
            return
        }

        // [-126] [messageType=3] [16] [0]
        val header = byteArrayOf(-126, 3, 16, 0)

        // Acknowledge the handshake, mark it complete and stop monitoring
        session?.send(Frame.Binary(true, header))
        // Until this flag is set, isConnected is false, so sendText and sendBytes silently drop
        // their input.
        handShakeComplete = true

        // The handshake succeeded, so the watchdog has nothing left to report.
        monitorJob?.cancel()
        listener.onStart()
    }

    /**
     * Low-level function to close the WebSocket instance
     */
    suspend fun close() {
        session?.close()
        monitorJob?.cancel()
        httpClient.close()
        coroutineScope.cancel()
    }

    /**
     * Connects the WebSocket instance to the configured domain with query parameters if provided
     */
    fun connect() {
        val url = "$domain?m_type=$messageType&s_type=$sessionType"
        coroutineScope.launch(Dispatchers.IO) {
            try {
                httpClient.webSocket(url) {
                    // The session is stored before the hello is sent, since sendClientHello sends
                    // through this field.
                    session = this
                    monitorWebSocketConnection()
                    handleOpen()
                    for (frame in incoming) {
                        when (frame) {
                            is Frame.Binary -> {
                                handleMessage(frame.data)
                            }
                            is Frame.Close -> {
                                val code = frame.readReason()?.code?.toInt() ?: 0
                                handleClose(code)
                                break
                            }
                            else -> {}
                        }
                    }
                }
            } catch (e: Exception) {
                handleClose(code = 0)
            }
        }
    }

    private fun handleClose(code: Int) {
        // Clearing state first makes isConnected false at once, so sends are dropped while a
        // reconnect is pending.
        session = null
        handShakeComplete = false

        // Codes in closeReasons are deliberate server closes, so they are reported and never
        // reconnected. Code 0, from an exception or a close without a reason, falls through to the
        // reconnect check.
        if (closeReasons.containsKey(code)) {
            listener.onMessage(closeReasons[code]!!)
            return
        }

        // Reconnect previous session
        val now = System.currentTimeMillis()
        // Reconnect only if a retry started after the delay would still land inside the window
        // measured from creation. For example, a 60000 ms window with a 5000 ms delay stops
        // retrying after 55000 ms.
        if((now - startTime) < (reconnectWindowMillis - reconnectDelayMillis)) {
            // The old watchdog is cancelled. connect starts a new one once the socket opens again.
            monitorJob?.cancel()
            coroutineScope.launch {
                delay(reconnectDelayMillis)
                connect()
            }
            return
        }

        notifyConnectionLost()
    }

    private fun notifyClosedReason(text: String) {
        listener.onMessage(text)
    }

    private suspend fun handleMessage(bs: ByteArray) {

        // A lone '#' byte is the server's ping and carries no header, so it is answered before any
        // header bytes are read.
        if((bs.size == 1) && (bs[0] == '#'.code.toByte())) {
            sendPing()
            return
        }

        // 130 as a signed byte is -126, the same marker byte the send methods put first.
        if(bs[0] != 130.toByte()) return
        if(bs[2] != 16.toByte()) return

        // [-126] [messageType] [16] [?] [ratchet<1byte>] [iv<12bytes>] [encryptedData]
        val isHandShake = (bs[1] == 2.toByte())
        val isBinary = (bs[1] == 4.toByte())
        val isText = (bs[1] == 5.toByte())
        // Offsets match the inbound layout: byte 4 is the ratchet, 5..16 the 12-byte IV, and
        // everything from 17 is ciphertext. A frame shorter than 17 bytes fails here.
        val iv = bs.sliceArray(5 ..16)
        val encryptedData = bs.sliceArray(17.. bs.lastIndex)
        val ratchet = bs[4].toInt()

        if(isHandShake) {
            sendHandShakeAck(encryptedData, iv, ratchet)
            return
        }

        if((!isBinary) && (!isText)) return
        val data = encryptionHelper.decrypt(encryptedData, iv, ratchet)

        // Depending on the message type we forward
        // it to the user
        if (isText) {
            // Text payloads are decoded as UTF-8, which matches how sendText encodes them.
            listener.onStatus(data.decodeToString(0, data.size))
        } else listener.onData(data)
    }

    private fun handleOpen() {
        // The hello is sent only when no handshake is in progress. It runs in its own coroutine so
        // the incoming loop can start reading the reply.
        if(isConnected()) return
        coroutineScope.launch(Dispatchers.IO) {
            sendClientHello()
        }
    }

    private fun notifyConnectionLost() {
        listener.onStop()
    }

    private fun monitorWebSocketConnection() {
        monitorJob?.cancel()
        monitorJob = coroutineScope.launch(Dispatchers.IO) {
            // After a 15 s grace period, onStop is called every 15 s until the handshake completes
            // or the job is cancelled.
            delay(15000L)
            while (true) {
                if(isConnected()) {
                    monitorJob?.cancel()
                    break
                }
                notifyConnectionLost()
                delay(15000L)
            }
        }
    }

    companion object {
        val closeReasons: Map<Int, String> = mapOf(
            3211 to "Web socket closed by server!",
            4001 to "Web socket session replaced!",
            4003 to "Web socket session closed!"
        )

        /**
         * Payload encrypted in the client hello and expected back, decrypted, in the server's handshake.
         */
        val clientHello = byteArrayOf(122, 118, 112)
    }
}
