/*
 * Breakout room switching only invokes the caller's onBackToMain callback.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

internal fun MeetingCommonViewModel.breakoutRoomSwitch(
    onBackToMain: () -> Unit
) {
    onBackToMain()
}
