package app.collab

import app.pex.PexEnvelope
import app.pex.PexRequest
import app.pex.PexRequestListener
import app.pex.PexTiming
import app.whiteboard.Whiteboard

/**
 * Listener for join chat requests
 */
class JoinChatListener : PexRequestListener {
    /**
     * Every callback does nothing when Whiteboard.logger is null.
     */
    override fun onFinish(pexResponse: PexTiming) {
        Whiteboard.logger?.onLog("joinChat - onSuccess")
    }

    /**
     * A failed or timed-out request is the only callback that reports an error code; a response only logs.
     */
    override fun onFailure(pexEvent: PexRequest) {
        Whiteboard.logger?.onLog("joinChat - onTimeOut")
        Whiteboard.logger?.onError(Whiteboard.ErrorCode2.WMS_CONNECTION_FAILED)
    }

    override fun onStart2(pexResponse: PexTiming) {
        Whiteboard.logger?.onLog("joinChat - onProgress")
    }

    override fun onSuccess(pexEvent: PexRequest) {
        Whiteboard.logger?.onLog("joinChat - onBeforeSend")
    }

    /**
     * Logs the response without reporting an error code, and the envelope is not read.
     */
    override fun onResponse(pexError: PexEnvelope) {
        Whiteboard.logger?.onLog("joinChat - onFailure")
    }

    /**
     * Logs without reading isSuccessful, so a successful and a failed completion log the same
     * message.
     */
    override fun onComplete(pexResponse: PexTiming, isSuccessful: Boolean) {
        Whiteboard.logger?.onLog("joinChat - onComplete")
    }
}
