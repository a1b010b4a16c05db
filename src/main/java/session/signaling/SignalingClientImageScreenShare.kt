/*
 * Builds JSON signaling messages for a call session and streams screen captures as image frames.
 * startImageProjection feeds each captured frame to onFrame, which announces sharing and
 * resolution when canSendFrames allows it, then forwards only frames whose byte length differs
 * from the last one through the two queues to sendMediaBytes. Every request builder takes its id
 * from the shared requestCounter, and most take their method name or params key from lateinit
 * companion strings, so those strings must be assigned first. scheduleOfferSend inspects the
 * gathered ICE candidates after a delay and then either requests a session or reports a
 * connection.
 */
package session.signaling

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.zoho.imageprojection.factory.image.ProjectImage
import com.zoho.imageprojection.factory.CaptureCallback
import com.zoho.imageprojection.factory.ScreenCaptureBase
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Timer
import java.util.concurrent.BlockingQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

class SignalingClient : CallObserver {

    companion object {
        /**
         * Read as request method names or params keys by the builders below; reading one before it
         * is assigned throws UninitializedPropertyAccessException.
         */
        private lateinit var networkAlertState: String
        private lateinit var reconnectState: String
        private lateinit var retryState: String
        private lateinit var errorState: String
        private lateinit var presenceState: String
        private lateinit var volumeState: String
        private lateinit var layoutState: String
        private lateinit var pinState: String
        private lateinit var spotlightState: String
        private lateinit var focusState: String
        private lateinit var reactionState: String
        private lateinit var qualityState: String
        private lateinit var sharedContentState: String
        private lateinit var shareRequestDeniedState: String
        private lateinit var captureState: String
        private const val shareEventState: String = "syncID"
        private lateinit var readyFlow: String
        private lateinit var reconnectFlow: String
        private lateinit var retryFlow: String
        private lateinit var errorFlow: String
        private lateinit var presenceFlow: String
        private lateinit var volumeFlow: String
        private lateinit var layoutFlow: String
        private lateinit var pinFlow: String
        private lateinit var spotlightFlow: String
        private lateinit var focusFlow: String
        private lateinit var reactionFlow: String
        private lateinit var qualityFlow: String
        private lateinit var sharedContentFlow: String
        private lateinit var shareRequestDeniedFlow: String
        private lateinit var shareEventFlow: String
        private lateinit var speakerEvents: String
        private lateinit var sessionEvents: String
        private var audioScope: String? = null
        private var videoScope: String? = null
        private var pendingJobB: WebSocketClient? = null
        private var pendingJobC: WebSocketClient? = null
        private var ioScope: String? = null
        private var pendingJobD: sf0.c_2? = null
    }

    private lateinit var audioState: AudioState2
    private lateinit var videoState: VideoState2

    private lateinit var pendingRunnables: HashMap<String, Runnable>
    private lateinit var descriptions: HashMap<String, SessionDescription>
    private lateinit var jobs: Map<String, Job>
    private lateinit var iceCandidates: List<IceCandidate>
    private lateinit var iceGatheringStates: HashMap<String, PeerConnection.IceGatheringState>
    /**
     * A LinkedHashMap, so iterating over it gives attendees in insertion order.
     */
    private lateinit var participants: LinkedHashMap<String, MeetingAttendee>
    private lateinit var context: Context
    private lateinit var eventListener: MessageHandler
    private lateinit var byeJobs: Map<String, Job>
    private lateinit var mediaListener: MediaConfig
    private lateinit var mediaStatus: TalkMediaStatus
    private lateinit var videoMediaStatus: TalkMediaStatus
    private lateinit var handRaiseState: HandState
    private var activity: AppCompatActivity? = null
    lateinit var callback: SignalingListenerAdapter
    private lateinit var handler: Handler
    private var timer: Timer? = null
    private var audioTrackObserver: CompletableDeferred<Unit>? = null

    private var pendingSignal: CompletableDeferred<Unit>? = null
    private var userId: String? = null
    var roomId: String? = null
    var dialogId: String? = null
    var connected: Boolean = false
    var screenShareEnabled: Boolean = false
    var activityResultHandler: ProjectImage? = null
    lateinit var session2: MeetingData
    var sessionKey: String? = null
    var startTime: Long = 0
    private var maxAttempts: Int = 3
    /**
     * Post-incremented by every builder, so each request gets a fresh id: with the counter at 5,
     * the status message gets 5, the resolution message gets 6, and the counter ends at 7.
     */
    private var requestCounter: Int = 0
    private lateinit var ryLayer: WsStats
    private lateinit var connectionState: Surface
    /**
     * Holds the byte length of the last frame that onFrame handled; it starts at 0, so the first
     * non-empty frame always passes the length check.
     */
    private var callState: Int = 0

    var currentSessionKey: String? = null
    var byeChannelB: CompletableDeferred<Unit>? = null

    private lateinit var audioSessionIds: HashMap<String, String>
    private lateinit var ackCounts: HashMap<String, Int>

    private var getSsInviteMethod = false

    private var extraParams: Map<String, String>? = null

    /**
     * Keyed by sdpMid; a true entry makes scheduleOfferSend stop without acting.
     */
    private lateinit var getPingMethod: HashMap<String, Boolean>

    /**
     * Bounded use is assumed by onFrame, which treats a failed offer as a full queue.
     */
    private lateinit var sendQueue: BlockingQueue<ImageData>
    private lateinit var receiveQueue: BlockingQueue<ImageData>
    abstract class MessageHandler {
        @Throws(JSONException::class)
        open fun onAudioEvent(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onDisconnected(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onChatEvent(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onMediaChanged(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onStatus(param: JSONObject) {}
    }

    private fun startImageProjection(activity: AppCompatActivity) {
        // The cast below throws ClassCastException if the factory returns anything other than a
        // ProjectImage for the IMAGE type.
        val screenCapture = ScreenCaptureBase.create(ScreenCaptureBase.ProjectionType.IMAGE)
        activityResultHandler = screenCapture as ProjectImage

        // handler must already be assigned, because it is passed here as a lateinit value.
        activityResultHandler?.startCapture(
            activity,
            handler,
            object : CaptureCallback {

                override fun onCaptureStarted(displayId: Int) {

                }

                override fun onFrame(displayId: Int, data: ByteArray, width: Int, height: Int, rowStride: Int,pixelStride:Int) {
                    val imageData = ImageData(data, width, height, rowStride, pixelStride, System.currentTimeMillis())

                    // When this passes, three messages go out in order: the status (false maps to
                    // "started"), the resolution, then the framed image header; screenShareEnabled
                    // is cleared afterwards.
                    if (canSendFrames(this@SignalingClient)) {
                        val statusMessage= buildScreenShareStatus(false).toString()
                        sendMessage(statusMessage    )
                        val resMessage = buildResolutionMessage(imageData.width, imageData.height ).toString()
                        sendMessage(resMessage)
                        sendMessage(buildImageFrame(imageData.width, imageData.height))
                        screenShareEnabled = false
                    }

                    val dataLength = imageData.getImageBytesLength()
                    // A frame whose byte length matches the previous one is skipped, so it is
                    // neither queued nor sent.
                    if (dataLength != callState) {

                    // If the offer fails, the head of sendQueue is removed so the new frame can
                    // take its place.
                    if (!sendQueue.offer(imageData)) {
                        sendQueue.poll() // drop oldest frame
                        sendQueue.offer(imageData)
                    }
                    // Once receiveQueue accepts the frame, one entry is taken from sendQueue and
                    // the serialized frame is sent.
                    if (receiveQueue.offer(imageData)) {
                        sendQueue.poll()
                        sendMediaBytes(imageData.serialize())
                    }
                        // Recorded only for frames that got past the length check.
                        callState = imageData.getImageBytesLength()
                    }
                }

                override fun onCaptureStopped() {
                    activityResultHandler?.stopCapture()
                    // The presentation message goes out before the "stopped" status (true maps to
                    // "stopped").
                    sendMessage(startPresentScreen().toString())
                    sendMessage(buildScreenShareStatus(true).toString())

                }
            }
        )
    }

    @SuppressLint("SuspiciousIndentation")
    private fun parseJson(rawData: String): JSONObject? {
        val message: JSONObject? = try {
            JSONObject(rawData)
        } catch (e: Exception) {
            null
        }

       return message
    }

    private fun sendRembSettings(status: Boolean) {
        // The id is taken from requestCounter and the counter then advances, so REMB settings
        // share the same id sequence as every other request.
        val paramsObj = JsonRpcRequest("set_remb_use", requestCounter++)
            .put("zcon", true)
        val param = JSONObject().apply {
            // The flag is sent as the text "TRUE" or "FALSE", and every other setting here is also
            // a string rather than a number.
            put("value", if (status) "TRUE" else "FALSE")
            put("audio_bitrate", "40")
            put("video_bitrate", "512")
            put("video_state", "mute")
            put("ss_bitrate", "2048")
            put("conserve_ss_bw", "1024")
            put("ws_reconnect", "false")
        }
        paramsObj.put("params", param)
        sendStatus(paramsObj.toString())
    }

    private fun buildDialogRequest(content: String): JsonRpcRequest {
        // The method name comes from focusState, which must be assigned before this call.
        val paramsObj = JsonRpcRequest(focusState, requestCounter++)
        val dialogParams = JSONObject().apply {
                put("useVideo", "true")
                put("screenShare", "false")
                put("useMic", "default")
                put("useSpeak", "none")
                put("useCamera", "any")
                put("tag", "android")
                put("localTag", null)
                put("login", "anonymous")
                put("videoParams", JSONObject())
                put("destination_number", mediaStatus.talkMediaParams.readUsername())
                put("caller_id_name", mediaStatus.talkMediaParams.readSipUri())
                put("caller_id_number", mediaStatus.talkMediaParams.readConferencePin())
                put("outgoingBandwidth", "default")
                put("incomingBandwidth", "default")
                // Kotlin's nullable toString gives the text "null" when ioScope is null.
                put("callID", ioScope.toString())
                put("remote_caller_id_name", "Outbound Call")
                put("remote_caller_id_number", mediaStatus.talkMediaParams.readUsername())
            }
        paramsObj.put("params", JSONObject().apply {
                put("dialogParams", dialogParams)
                // The caller's content is sent as the dtmf value, next to the dialog parameters.
                put("dtmf", content)
                put("sessid", pendingJobD?.i())
            })
        return paramsObj
    }

    private fun buildPongMessage(participantId: String): JSONObject {
        // The zcon flag is the string "true", matching the other zcon-tagged messages except
        // sendRembSettings, which uses a boolean.
        return JSONObject(mapOf("id" to participantId, "message" to "zcon_pong"))
            .put("zcon", "true")
    }


    private fun buildImageFrame(width: Int, height: Int): String {
        // Worked example: 1080 by 1920 gives "RES 1080 1920 4 3", which is 17 characters long, so
        // the result is "ZPS 1 IMG 17 0 0", a newline, that text, then "ZPE".
        val message = "RES ${width} ${height} 4 3"
        val byteStream = message.length.toString()
        val messageStream = "ZPS 1 IMG $byteStream 0 0\n"
        return messageStream + message + "ZPE"
    }

    private fun buildResolutionMessage(width: Int, height: Int): JsonRpcRequest {

        val paramsObj = JsonRpcRequest(
            shareRequestDeniedFlow,
            requestCounter++
        )

        // Sent as text inside message, e.g. {"WIDTH":1080,"HEIGHT":1920}, not as a nested object.
        val msg = JSONObject()
            .put("WIDTH", width)
            .put("HEIGHT", height)

        val msgObj = JSONObject(mapOf("type" to "persistent"))
            .put("message", msg.toString())
            .put("zcon", "true")
            .put("recipient", "*")
            .put("protocol", "RES_STATUS")
        // The message object is stored under the key held in presenceState, not under "params".
        paramsObj.put(presenceState, msgObj)

        return paramsObj

    }

    private fun buildScreenShareStatus(status: Boolean): JsonRpcRequest {
        val paramsObj = JsonRpcRequest(shareRequestDeniedFlow, requestCounter++)

        val msgObj = JSONObject(mapOf("type" to "persistent"))
        // The flag is inverted relative to its name: false announces "started" and true announces
        // "stopped".
        if (status){
            msgObj.put("message", "stopped")
        }
        else {
            msgObj.put("message", "started")
        }
            msgObj.put("zcon", "true")
            .put("recipient", "*")
            .put("protocol", "SS_STATUS")

        // Stored under the same presenceState key as the resolution message, so both share one
        // shape and one method name.
        paramsObj.put(presenceState, msgObj)

        return paramsObj
    }

    private fun scheduleOfferSend(c: String, desc: SessionDescription) {
        // Runs on Dispatchers.Default in a new scope, so callback.onConnected and requestSession
        // are called off the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            delay(3000)

            // A missing or false entry lets the check continue.
            if (getPingMethod[c] == true) return@launch

            // Candidates are read after the 3000 ms wait, so any gathered during the delay are
            // counted; only those whose sdpMid equals c and which SdpMunger allows are used.
            val hasValidCandidates = iceCandidates.any { it.sdpMid == c && SdpMunger.instance.isAllowedCandidate(it.sdp,true) }

            if (hasValidCandidates) {
                requestSession(c)
            } else {
                // With TURN enabled and no usable candidate, nothing is reported; otherwise the
                // listener is told the connection is up.
                if(session2.params?.isTurnAccl == true||session2.params?.isTurn == true){
                    return@launch
                }
                callback.onConnected()
            }

        }
    }
}
