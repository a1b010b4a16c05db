/*
 * Forwards every picture-in-picture action it receives to the session activity.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

internal class PipActionHandler(private val activity: SessionActivityV1) :
    (PipAction) -> Unit {
    override fun invoke(action: PipAction) {
        activity.onPipAction(action)
    }
}
