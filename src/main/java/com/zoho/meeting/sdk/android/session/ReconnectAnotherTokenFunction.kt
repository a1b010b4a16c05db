/*
 * Wraps the presenter's reconnect-with-another-token call as a () -> Unit callback.
 */
package com.zoho.meeting.sdk.android.session

class ReconnectAnotherTokenFunction(private val presenter: SessionPresenterAndroid) : () -> Unit {
    override operator fun invoke() {
        presenter.reconnectWithAnotherToken()
    }
}
