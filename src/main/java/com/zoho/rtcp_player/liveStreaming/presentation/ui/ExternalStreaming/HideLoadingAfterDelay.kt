/*
 * Suspends for four seconds, then clears the loading flag; cancelling the coroutine first leaves
 * it set.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideLoadingAfterDelay(loading: MutableState<Boolean>){
    delay(4000)
    loading.value = false
}
