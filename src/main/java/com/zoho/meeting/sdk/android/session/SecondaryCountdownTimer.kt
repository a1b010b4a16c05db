/*
 * Counts down in one-second ticks, showing the remaining time as minutes and seconds in the
 * presenter's status message.
 */
package com.zoho.meeting.sdk.android.session

import android.os.CountDownTimer
import app.audio2.CommonUtil

class SecondaryCountdownTimer(
    millis: Long,
    private val presenter: SessionPresenterAndroid
) : CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        SessionPresenterAndroid.getStatusMessage(presenter).value = CommonUtil.formatMinutesSeconds(millisUntilFinished)
    }

    override fun onFinish() {
        // At the end the message is cleared.
        SessionPresenterAndroid.getStatusMessage(presenter).value = ""
        // The presenter's expiryTimer is also cancelled, and nothing happens if it is null.
        presenter.expiryTimer?.cancel()
    }
}
