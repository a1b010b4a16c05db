package com.zoho.vertortc

/**
 * Forwards the recording response to [sendResponse]
 */
internal class ZWConSignalingStartRecording(private val sendResponse: (String?) -> Unit) : (String?) -> Unit {

    /**
     * The value is passed on unchanged, including null.
     */
    override fun invoke(file_size: String?) {
        sendResponse(file_size)
    }
}
