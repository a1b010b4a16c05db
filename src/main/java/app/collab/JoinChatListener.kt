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
    override fun onSuccess(pexResponse: PexTiming) {
        Whiteboard.logger?.onLog("joinChat - onSuccess")
    }

    /**
     * A timeout is the only callback that reports an error code; failure only logs.
     */
    override fun onTimeOut(pexEvent: PexRequest) {
        Whiteboard.logger?.onLog("joinChat - onTimeOut")
        Whiteboard.logger?.onError(Whiteboard.ErrorCode2.WMS_CONNECTION_FAILED)
    }

    override fun onProgress(pexResponse: PexTiming) {
        Whiteboard.logger?.onLog("joinChat - onProgress")
    }

    override fun onBeforeSend(pexEvent: PexRequest) {
        Whiteboard.logger?.onLog("joinChat - onBeforeSend")
    }

    /**
     * Logs the failure without reporting an error code, and the envelope is not read.
     */
    override fun onFailure(pexError: PexEnvelope) {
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
