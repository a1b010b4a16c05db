/*
 * When run, writes the boolean fixed at construction into the shared state.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.MutableState

private class SetMenuVisibleTask(private val visible: Boolean, private val menuVisible: MutableState<Boolean>) {
    fun run() {
        menuVisible.value = visible
    }
}
