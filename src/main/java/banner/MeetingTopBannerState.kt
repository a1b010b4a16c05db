/*
 * Holds which top banners are shown, their time texts, and the toolbar and size flags that set the
 * banners' vertical offset.
 */
package banner

import androidx.compose.runtime.Stable

@Stable
data class MeetingTopBannerState(
    val showSessionExpireBanner: Boolean = false,
    val isToolBarVisible: Boolean = true,
    val increaseTopBannerSize: Boolean = false,
    val showPresenterNotAvailableBanner: Boolean = false,
    val expiryTime: String = "",
    val logoutTime: String = "",
    val isInActiveSpeakerView: Boolean = false,
    val sideBarSubItemSize:Int=160,
    val showWhiteBoardViewOnlyConsent: Boolean = false
)
