/*
 * Suspend effect body that copies the stored configuration's orientation into a shared
 * MutableState.
 */
package com.zoho.rtcp_player.streaming.ui

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class OrientationEffect(

    private val orientationState: MutableState<Int>,

    private val configuration: Configuration

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Runs once for each invocation and ignores its coroutine scope.
        orientationState.value = configuration.orientation

    }

}
