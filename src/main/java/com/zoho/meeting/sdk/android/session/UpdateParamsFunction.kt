package com.zoho.meeting.sdk.android.session

/**
 * Wraps the presenter's update-params-and-reconnect call as a () -> Unit callback.
 */
class UpdateParamsFunction(private val presenter: SessionPresenterAndroid) : () -> Unit {
    override operator fun invoke() {
        presenter.updateSessionParamsAndReconnect()
    }
}
