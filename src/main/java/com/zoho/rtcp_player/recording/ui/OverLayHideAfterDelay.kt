/*
 * Waits the given time, hides the overlay, sets videoBuilder to 0, then starts the alpha fade on
 * the main dispatcher without waiting for it.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

suspend fun overLayHideAfterDelay(
    delayMillis: Int,
    visible: MutableState<Boolean>,
    videoBuilder: MutableIntState,
    scope: CoroutineScope,
    alpha: Animatable<Float, AnimationVector1D>
) {
   // A zero or negative delayMillis makes delay return at once.
   delay(delayMillis.toLong())
   visible.value = false
   videoBuilder.intValue = 0
   // Launched in the given scope, so this function returns before the 350 ms fade ends.
   scope.launch(Dispatchers.Main) {
       // Animate fade out
       overLayFadeToZero(alpha) // this is a suspend call
   }
}
