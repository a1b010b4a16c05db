/*
 * Counts down to session expiry in one-second ticks, writing each remaining time, formatted as
 * minutes and seconds, into the view model's menu state, and clearing that field when the
 * countdown finishes.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.os.CountDownTimer
import kotlinx.coroutines.flow.update
import app.audio2.CommonUtil

class SessionExpiryTimer(
    millisInFuture: Long,
    private val viewModel: MeetingInSessionViewModel
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        viewModel.menuStateMutable.update {
            it.copy(expiryTime = CommonUtil.formatMinutesSeconds(millisUntilFinished))
        }
    }

    override fun onFinish() {
        viewModel.menuStateMutable.update {
            it.copy(expiryTime = "")
        }
        viewModel.sessionExpiryTimer?.cancel()
    }
}
