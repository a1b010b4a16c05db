/*
 * Wraps the presenter's web-socket reconnect as a () -> Unit callback.
 */
package com.zoho.meeting.sdk.android.session

class ReconnectWebSocketFunction(private val presenter: SessionPresenterAndroid) : () -> Unit {
    override operator fun invoke() {
        presenter.reconnectWebSocket()
    }
}
