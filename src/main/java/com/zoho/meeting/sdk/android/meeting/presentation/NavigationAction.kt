package com.zoho.meeting.sdk.android.meeting.presentation

import screen.ScreenMode

/**
 * Navigation actions: go to a route, pop the back stack, or reset the preview page's join status.
 */
sealed class NavigationAction {
    /**
     * Navigate carries its target as a ScreenMode; the other two need no data.
     */
    data class Navigate(val route: ScreenMode) : NavigationAction()
    data object PopStack : NavigationAction()
    data object ResetPreviewPageJoinStatus : NavigationAction()
}
