package com.zoho.meeting.sdk.android.meeting.presentation

/**
 * Passes raw integer phone call states straight to the activity.
 */
internal class PhoneCallStateHandler(private val activity: SessionActivityV1) : (Int) -> Unit {
    override fun invoke(phoneState: Int) {
        activity.onPhoneCallStateChanged(phoneState)
    }
}
