/*
 * Callback that sets the shared visibility state to true, so calling it again changes nothing.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.MutableState

internal class ShowOverlayAction(

    private val visibilityState: MutableState<Boolean>

) : () -> Unit {

    override fun invoke() {

        visibilityState.value = true

    }

}
