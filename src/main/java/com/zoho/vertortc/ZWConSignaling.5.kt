package com.zoho.vertortc

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

import capture.ScreenCaptureFactory

import fo.q_2

import java.util.HashMap
import java.util.Queue
import java.util.UUID
import java.util.concurrent.BlockingQueue
import kotlinx.coroutines.Job

import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import projection.ProjectionListener
import provider.ComponentProvider
import rtc.MediaType
import rtc.SignalingObserver
import rtc.SignalingStats
import socket.SignalingSocket

class ZWConSignaling : SignalingObserver {

    companion object {

        private const val LOGGED_IN_MESSAGE = "logged in"

        private const val RESULT = "result"

        private const val MESSAGE = "message"

        private const val METHOD = "method"

        private const val PARAMS = "params"

        private const val SDP = "sdp"

        private const val CALL_ID = "callID"

        private const val ID = "id"

        private const val SCREENSHARE_PERMISSION_METHOD = "screenShare.permission"

        private const val ANSWER_METHOD = "answer"

        private const val ZCON_EVENT = "zcon.event"

        private const val CALL_CREATED = "call.created"

        private const val WPP = "wpp"

        private const val SHARE_MATERIAL = "share.material"

        private const val SCREENSHARE_CODE_ALLOW = "allow"

        private const val SCREENSHARE_CODE_CANCEL = "cancel"

        private var videoCallId: UUID? = null

        private var socketPS: SignalingSocket? = null

        private var socketSS: SignalingSocket? = null

        private val inviteWaitingJobMap = HashMap<MediaType, Job>()

        private var ssCallId: UUID? = null


    }

    private var meetingData: MeetingData

    private lateinit var ssRenderer: ScreenShareRendererThread

    private var screenShareStarted = false

    private var lastAddedSize = 0

    private var imageQueue: Queue<JpegImageData>? = null

    private val vertoCallbacks: VertoCallback

    private var ssRendererInitialised = false

    private var factory: ScreenCaptureFactory? = null

    private val shareMaterialCallBack: ShareMaterial

    private var stats: SignalingStats

    private val callIdInviteIdMap: HashMap<UUID, Int>

    private var serverType = 0

    private val mainHandler: Handler

    private var imageDataQueue: BlockingQueue<ImageData>

    private var ackImageDataQueue: BlockingQueue<ImageData>

    private var isFirstImage = true

    private var ackMessage: String

    private var activity: AppCompatActivity? = null

    private var frameMap: HashMap<String, Long>

    private fun handleMethodResponse(
        socket: SignalingSocket,
        jsonResponse: JSONObject,
        callbacks: VertoInternalCallbacks
    ) {
        val method = jsonResponse.getString(METHOD)
        when {
            method == SHARE_MATERIAL -> {
                val params = jsonResponse.optJSONObject("params")
                val action = params.optString("action")
                when (action) {
                    "start" -> this.shareMaterialCallBack.onShareMaterialStarted(params)
                    "end" -> this.shareMaterialCallBack.onShareMaterialEnded(params)
                    "pagination" -> this.shareMaterialCallBack.onShareMaterialUpdated(params)
                    "pause" -> this.shareMaterialCallBack.onShareMaterialPaused(params)
                    "resume" -> this.shareMaterialCallBack.onShareMaterialResumed(params)
                }
                // An absent or empty action is reported as an update, in the same way as
                // "pagination".
                if (action == null || action.isEmpty()) {
                    this.shareMaterialCallBack.onShareMaterialUpdated(params)
                }
            }

            // Replies with an ack carrying the same id, then routes the answer by call id.
            // Matching the screen-share id or the video id cancels that media type's invite wait
            // job. Any other id is treated as audio.
            method == ANSWER_METHOD -> {
                val answerAck =
                    this.getAnswerAck(jsonResponse.getInt(ID)).toString()
                this.sendMessage(answerAck)
                val callId = jsonResponse.getJSONObject(PARAMS)
                    ?.getString(CALL_ID)
                val sdp =
                    SessionDescription(
                        SessionDescription.Type.ANSWER,
                        jsonResponse.getJSONObject(PARAMS)?.getString(SDP)
                    )
                var callType = "audio"

                // UUID.fromString throws on a missing or malformed callID, which ends the handling
                // of this answer before any callback runs.
                this.callIdInviteIdMap.remove(UUID.fromString(callId))
                when (callId) {
                    ssCallId.toString() -> {
                        inviteWaitingJobMap.remove(MediaType.SS)?.cancel(null)
                        callType = "ss"
                    }

                    com.zoho.vertortc.ZWConSignaling.videoCallId.toString() -> {
                        inviteWaitingJobMap.remove(MediaType.VIDEO)?.cancel(null)
                        callType = "video"
                    }

                    else -> {
                        inviteWaitingJobMap.remove(MediaType.AUDIO)?.cancel(null)
                    }
                }

                callbacks.onAnswerReceived(sdp, callType)
                val answerWrapper = Utils.extractCandidates(sdp)

                try {
                    val candidates: Iterator<*> = answerWrapper.getIceCandidates().iterator()

                    while (candidates.hasNext()) {
                        val candidate = candidates.next() as IceCandidate
                        callbacks.onIceCandidateReceived(candidate)
                    }
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }

            method == ZCON_EVENT -> this.handleZConEventResponse(jsonResponse)
            method == WPP -> when (jsonResponse.getString("type")) {
                "POLL_START" -> {
                    // Double backslashes are stripped from the escaped message before it is parsed
                    // as JSON.
                    val pollData = jsonResponse.getString("message").replace(
                        "\\\\",
                        "",
                        false
                    )
                    val pollStart = this.toJson(pollData)
                    var pollId = pollStart?.get("id")
                    this.vertoCallbacks.onPollStart(pollId.toString())
                }

                "ANS" -> {
                    val ansMessage = jsonResponse.getString("message")
                    val clearedAnswerMessage = ansMessage.replace("\\\\", "", false)
                    // A message that does not parse makes the !! throw, so no answer callback is
                    // made.
                    val answerMessage = this.toJson(clearedAnswerMessage)!!
                    this.vertoCallbacks.onAnswer(answerMessage)
                }

                "QES" -> {
                    val quesMessage = jsonResponse.getString("message")
                    val clearedQuestionMessage = quesMessage.replace("\\\\", "", false)
                    val questionMessage = this.toJson(clearedQuestionMessage)!!
                    this.vertoCallbacks.onQuestionRaisedByParticipant(questionMessage)
                }

                "POLL_REFRESH" -> {
                    if (jsonResponse.getString("message") == "poll created") this.vertoCallbacks.onNewPollAdded()
                }

                "WBNR_CHAT" -> this.vertoCallbacks.onChatMessage(
                    jsonResponse.getString("message"),
                    jsonResponse.getString("from")
                )

                "POLL_RESULT_EVERYONE_SHOW" -> {
                    val pollShowStatus = jsonResponse.getString("message").replace(
                        "\\\\",
                        "",
                        false
                    )
                    val poll = this.toJson(pollShowStatus)
                    var pollId = poll?.get("id")
                    this.vertoCallbacks.onPollShow(pollId.toString())
                }

                "POLL_RESULT_EVERYONE_HIDE" -> {
                    val pollStatus = jsonResponse.getString("message").replace(
                        "\\\\",
                        "",
                        false
                    )
                    val poll = this.toJson(pollStatus)
                    var pollId = poll?.get("id")
                    this.vertoCallbacks.onPollHide(pollId.toString())
                }
            }

            method == SCREENSHARE_PERMISSION_METHOD -> {
                val param = jsonResponse.getJSONObject(PARAMS)
                val action = param.getString("action")
                // Action "1" carries a reply code, which is currently ignored. Action "2" is a
                // permission request from another participant, passed on with the request's id.
                if (action == "1") {
                    val code = param.getString("code")
                    when (code) {
                        SCREENSHARE_CODE_ALLOW -> {}
                        SCREENSHARE_CODE_CANCEL -> {}
                    }
                } else if (action == "2") {
                    val id = jsonResponse.getInt(ID)
                    val from = param.getString("from")
                    val requesterName = param.getString("requesterName")
                    val featureID = param.getString("featureId")
                    vertoCallbacks.onScreenSharePermissionRequested(
                        id,
                        from,
                        requesterName,
                        featureID
                    )
                }
            }
        }
    }

    /**
     * Acknowledges one presented image and sends the next one waiting. ackImageDataQueue holds the
     * images sent but not yet acknowledged, and imageDataQueue holds the images waiting to be
     * sent. A new image goes out only when the ack queue accepts it, so the ack queue's capacity
     * bounds how many images are in flight.
     */
    private fun handlePresenterImageAck(imageId: Int) {

        val currentItem = ackImageDataQueue.peek()
        currentItem?.let {
            try {
                // A matching id at the head releases one slot in the ack queue. The oldest waiting
                // image then moves into that slot before it is sent, which keeps sends in the same
                // order as captures.
                if (imageId == it.getImageId()) {
                    ackImageDataQueue.remove()

                    val nextItem = imageDataQueue.peek()
                    nextItem?.let { next ->
                        if (ackImageDataQueue.offer(next)) {
                            imageDataQueue.poll()
                            sendBytes(next.sendImageByte())
                        }
                    }
                } else {
                    // Drop stale entries until the acknowledged image is at the head
                    ackImageDataQueue.remove()
                    // Recursion ends when the ack queue empties or the id matches. An id that
                    // matches nothing therefore clears every pending entry.
                    if (!ackImageDataQueue.isEmpty()) {
                        handlePresenterImageAck(imageId)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    private fun handleResultResponse(
        socket: SignalingSocket,
        jsonResponse: JSONObject,
        callbacks: VertoInternalCallbacks
    ) {
        // getJSONObject throws when "result" is absent, so only messages that carry a result
        // object reach this point.
        val jsonObject = jsonResponse.getJSONObject(RESULT)
        if (jsonObject.has(MESSAGE)) {
            val message = jsonResponse.getJSONObject(RESULT)
                .getString(MESSAGE)
            if (message == LOGGED_IN_MESSAGE) {
                try {
                    // joinTime stays 0 when joinedTime is absent. sessionAliveTime stays -1 unless
                    // a session field is present, and -1 suppresses the callback. If both session
                    // fields are present, sessionDuration wins because it is applied second.
                    var joinTime = "0".toLong()
                    var sessionAliveTime = "-1".toLong()
                    if (jsonResponse.has("joinedTime")) {
                        // getInt reads the value as a 32-bit int, so a millisecond epoch value
                        // would not fit.
                        joinTime = System.currentTimeMillis() - jsonResponse.getInt("joinedTime")
                    }
                    if (jsonResponse.has("sessionStartedTime")) {
                        sessionAliveTime =
                            System.currentTimeMillis() - jsonResponse.getInt("sessionStartedTime")
                    }
                    if (jsonResponse.has("sessionDuration")) {
                        sessionAliveTime =
                            System.currentTimeMillis() - jsonResponse.getInt("sessionDuration")
                    }
                    if (sessionAliveTime > -1L && vertoCallbacks != null) {
                        vertoCallbacks.onSessionStartTime(sessionAliveTime, joinTime)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else if (message == CALL_CREATED) {
                val callId = jsonObject.optString("callID")

                // The server confirmed creation of the screen-share call, so screen projection
                // starts, but only while an activity is attached.
                if (callId.equals(ssCallId.toString(), true)) {
                    activity?.let {
                        initProjection(it)
                    }
                }
            }
        }
    }

    private fun handleTextMessageResponse(splitReceivedTextMessage: List<String>) {
        for (receivedMessage in splitReceivedTextMessage) {
            val splitMessage = receivedMessage.split(" ");
            // Each line has the form "IMGACK <id>". A line without an id throws an
            // IndexOutOfBoundsException, and an id that is not numeric throws a
            // NumberFormatException.
            if (splitMessage[0] == "IMGACK") {
                handlePresenterImageAck(splitMessage[1].toInt());
            }
        }
    }

    private fun handleZConEventResponse(jsonResponse: JSONObject) {
        val protocol = jsonResponse.optString("protocol")
        if (protocol == "event_list") {
            val jsonArray = jsonResponse.getJSONArray("message_array")
            jsonResponse.toString()
            var message: String
            var i = 0
            val lastIndex = jsonArray.length() - 1
            // Every entry of message_array is handled in order, and an empty array is skipped.
            if (0 <= lastIndex) {
                while (true) {
                    message = jsonArray.getJSONObject(i).optString("message")
                    handleAttendee(message)
                    if (i == lastIndex) {
                        break
                    }
                    ++i
                }
            }
        }

        if (protocol == "subscriberdetails") {
            val message = jsonResponse.opt("message")
            handleAttendee(message)
        }

        if (protocol == "SS_STATUS") {
            val message = jsonResponse.optString("message")
            when (message) {
                "started" -> {
                    screenShareStarted = true
                    vertoCallbacks.onScreenshareStarted()
                }

                "stopped" -> {
                    // Stopping resets the renderer state and the frame timings, so the next share
                    // starts fresh.
                    screenShareStarted = false
                    ssRendererInitialised = false

                    frameMap.clear()

                    vertoCallbacks.onScreenshareStop()

                    ssRenderer.stopRenderer()
                    meetingData.setRes(null)
                }
            }
        }
        if (protocol == "RES_STATUS") {
            // RES_STATUS is read only during an active share. A message that is not valid JSON
            // makes the JSONObject constructor throw.
            if (screenShareStarted) {
                val message = jsonResponse.optString("message")
                val resructure = JSONObject(message)
                val width = resructure.optInt("WIDTH")
                val height = resructure.optInt("HEIGHT")

            }
        }
    }

    private fun imageIsOnQueue() {
        val jpegImageData = imageQueue?.let { q_2.U0(it) } as JpegImageData?
        if (jpegImageData != null && jpegImageData.getPendingParts() == 0 && ::ssRenderer.isInitialized) {
            // The full bitmap is resized only when the queue holds exactly 12 or 24 tiles. Its
            // size is taken from the largest right and bottom edges among the tiles. For example,
            // tiles ending at right 1280 and bottom 720 give a 1280x720 bitmap.
            if (imageQueue?.size == 12 || imageQueue?.size == 24) {
                imageQueue?.let {
                    val maxRight = it.maxOfOrNull { tl -> tl.getRectPosition().right }
                    val maxBottom = it.maxOfOrNull { br -> br.getRectPosition().bottom }
                    if (maxRight != null && maxBottom != null) {
                        ssRenderer.updateFullBitmap(maxRight, maxBottom)
                    }
                }
            }

            frameMap[jpegImageData.getFrameId()] = System.currentTimeMillis()

            ssRenderer.onFrameReceived(imageQueue!!)
            // Clearing the reference gives the renderer sole use of the handed-over queue, so the
            // next frame builds a fresh queue.
            imageQueue = null

            // An ack is sent after every completed frame, unless ackMessage is empty.
            if (ackMessage.isNotEmpty()) {
                val byteMessage = ackMessage.toByteArray(Charsets.UTF_8);
                sendBytes(byteMessage)
            }
        }
    }

    private fun initProjection(activity: AppCompatActivity) {

        this.factory = ComponentProvider.get() as ScreenCaptureFactory
        this.factory!!.startProjection(activity, this.mainHandler, object : ProjectionListener {
            override fun onImageAvailable(
                imageId: Int,
                imageBytes: ByteArray,
                imageBytesSize: Int,
                imageWidth: Int,
                imageHeight: Int,
                rowPadding: Int,
            ) {
                val currentImageData = ImageData(
                    imageBytes,
                    imageBytesSize,
                    imageWidth,
                    imageHeight,
                    rowPadding,
                    System.currentTimeMillis()
                )

                // Status and resolution messages are sent once, before the first frame's bytes,
                // using that frame's dimensions.
                if (isFirstImage) {
                    sendMessage(getScreenSharePresentStatus().toString())
                    sendMessage(
                        getScreenSharePresentRes(
                            currentImageData.getImageWidth(),
                            currentImageData.getImageHeight()
                        ).toString()
                    )
                    sendMessage(
                        getScreenShareNewResolution(
                            currentImageData.getImageWidth(),
                            currentImageData.getImageHeight()
                        )
                    )
                    isFirstImage = false
                }

                // Frames with the same byte size as the last queued frame are skipped and treated
                // as unchanged screen content. If two different frames happen to have equal sizes,
                // the second one is dropped as well.
                if (currentImageData.getImageBytesSize() != lastAddedSize) {
                    // When the waiting queue is full, its oldest frame is discarded to make room,
                    // so the newest capture is always kept.
                    if (!imageDataQueue.offer(currentImageData)) {
                        imageDataQueue.poll()
                        imageDataQueue.offer(currentImageData)
                    }

                    // The frame goes straight out only if a slot is free in the ack queue. The
                    // frame was just queued in imageDataQueue, so polling there removes the head
                    // of the waiting queue. When the queue held only this frame, the head is this
                    // frame.
                    if (ackImageDataQueue.offer(currentImageData)) {
                        imageDataQueue.poll()
                        sendBytes(currentImageData.sendImageByte())
                    }

                    lastAddedSize = currentImageData.getImageBytesSize()
                }
            }

            override fun onProjectionStopped() {
                // Projection is stopped first, and then the bye message and the ended status are
                // sent.
                factory?.stopProjection()
                sendMessage(getPresentScreenBye().toString())
                sendMessage(getScreenSharePresentStatus(true).toString())
            }

            override fun onOrientationChanged(rotation: Int) {


            }
        })

    }

    private fun sendBytes(bytesArray: ByteArray, socket: SignalingSocket? = null) {
        stats.sentBinaryBytes += bytesArray.size.toLong();
        // Server type 2 routes traffic over the screen-share socket. Every other type uses the
        // primary socket, and the socket parameter is ignored. Nothing is sent when the chosen
        // socket is null, but the bytes are still counted in the stats.
        if (serverType == 2) {
            socketSS?.sendBinary(bytesArray);
        } else {
            socketPS?.sendBinary(bytesArray);

        }
    }

    private fun sendMessage(message: String, socket: SignalingSocket? = null) {
        toJson(message)?.toString(1);
        // Text bytes are estimated at two per character, which is the UTF-16 size, not the size on
        // the wire.
        stats.sentTextBytes += (message.length * 2).toLong();
        if (serverType == 2) {
            socketSS?.sendText(message);
        } else {
            socketPS?.sendText(message);

        }
    }

}
