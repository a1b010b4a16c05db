/*
 * Maps telephony call states onto the meeting view model: invoke hands a raw state to the
 * activity, while handle records a call-state label, emits attendance changes and logs the label
 * to analytics.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.telephony.TelephonyManager
import app.meeting.api.AnalyticsLogger
import app.audio2.SdkLogger
import app.meeting.usecase.AttendanceState

internal class PhoneCallStateHandler(private val activity: SessionActivityV1) : (Int) -> Unit {
    override fun invoke(phoneState: Int) {
        activity.onPhoneCallStateChanged(phoneState)
    }

    companion object {
        fun handle(callEvent: Int, viewModel: MeetingCommonViewModel) {
            when (callEvent) {
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    viewModel.callState = "CALL_ONHOOK"
                    viewModel.attendanceFlow.tryEmit(AttendanceState.ATTENDED)
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    SdkLogger.log("audioState", "call ended")
                    // An idle report with no earlier recorded state leaves the label empty, though
                    // ENDED is still emitted.
                    if (viewModel.callState.isNotEmpty()) {
                        viewModel.callState = "CALL_ENDED"
                    }
                    viewModel.attendanceFlow.tryEmit(AttendanceState.ENDED)
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    viewModel.callState = "CALL_RINGING"
                }
            }
            // Any other event keeps the previous label, which is then logged again.
            if (viewModel.callState.isNotEmpty()) {
                AnalyticsLogger.log("PHONE_STATE", viewModel.callState)
            }
        }
    }
}
