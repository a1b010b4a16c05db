/*
 * Counts down in one-second ticks, showing the remaining time as minutes and seconds in the
 * presenter's error message.
 */
package com.zoho.meeting.sdk.android.session

import android.os.CountDownTimer
import app.audio2.CommonUtil

class ResendCountdownTimer(
    millis: Long,
    private val presenter: SessionPresenterAndroid
) : CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        SessionPresenterAndroid.getErrorMessage(presenter).value = CommonUtil.formatMinutesSeconds(millisUntilFinished)
    }

    override fun onFinish() {
        // At the end the message is cleared.
        SessionPresenterAndroid.getErrorMessage(presenter).value = ""
        // The presenter's countDownTimer is also cancelled, and nothing happens if it is null.
        presenter.countDownTimer?.cancel()
    }
}
