package app.camera

import android.util.Log
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * An SdpObserver whose callbacks do nothing unless overridden; failures are logged under the
 * name of the operation it observes (createOffer, setRemoteDescription, ...).
 */
open class SdpObserverAdapter(private val operation: String) : SdpObserver {
    override fun onCreateSuccess(sessionDescription: SessionDescription) {}

    override fun onSetSuccess() {}

    override fun onCreateFailure(error: String?) {
        Log.e("SdpObserverAdapter", "$operation failed: $error")
    }

    override fun onSetFailure(error: String) {
        Log.e("SdpObserverAdapter", "$operation failed: $error")
    }
}
