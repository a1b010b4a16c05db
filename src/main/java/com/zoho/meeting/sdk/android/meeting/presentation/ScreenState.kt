/*
 * A screen is either loading for a RoomState or showing a session rooted at a ScreenMode.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import meeting.RoomState
import screen.ScreenMode

sealed class ScreenState {

    data class LoadingScreen(
        val type: RoomState
    ) : ScreenState()

    data class SessionScreen(
        val root: ScreenMode
    ) : ScreenState()
}
