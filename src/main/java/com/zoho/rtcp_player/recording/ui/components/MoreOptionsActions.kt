/*
 * Actions a more-options menu can report; looping carries a flag, reporting a type string.
 */
package com.zoho.rtcp_player.recording.ui.components

sealed class MoreOptionsActions {
    object SnapShot : MoreOptionsActions()
    object Download : MoreOptionsActions()
    data class LoopVideo(val loop: Boolean) : MoreOptionsActions()
    data class Report(val reportType: String) : MoreOptionsActions()
}
