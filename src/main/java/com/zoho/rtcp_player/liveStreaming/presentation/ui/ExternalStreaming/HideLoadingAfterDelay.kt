package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming

import g4.p2_2
import kotlinx.coroutines.delay

internal suspend fun hideLoadingAfterDelay(loading: p2_2<Boolean>){
    // Waits four seconds, then clears the loading flag whatever the stream state is.
    delay(4000)
    loading.value = false
}
