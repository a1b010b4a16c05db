/*
 * Shows the current remote reaction as a 32 dp image and moves it with AnimateRemoteReaction over
 * the full available area. The container's measured width and height are passed in dp, and the
 * screen height is passed in pixels as the start position. uniqueValue goes in as the reactionKey.
 * The image takes its offset and alpha from the value the animation hands to the content lambda,
 * and nothing is drawn while reactionData is null.
 */
package com.zoho.rtcp_player.composable.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.composable.Animations.AnimateRemoteReaction
import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions

@Composable
fun ReactionAnimationContainer(reactionData: State<Reactions?>, uniqueValue: State<Int>) {
    // This is the full screen height from the configuration, converted from dp to pixels, so it
    // can differ from the container's maxHeight.
    val screenHeight = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // maxWidth.value and maxHeight.value are plain dp numbers, not pixels, and spreadScale
        // works out to 0.8.
        AnimateRemoteReaction(
            xSpreadDp = maxWidth.value,
            yBaseDp = maxHeight.value,
            spreadScale = 0.01f * 80,
            startY = screenHeight,
            reactionKey = uniqueValue.value
        ) {
            // Inside run, image and accessibilityDescriptionRes refer to the properties of the
            // current Reactions value.
            reactionData.value?.run {
                Image(
                    painter = painterResource(id = image),
                    contentDescription = stringResource(id = accessibilityDescriptionRes),
                    modifier = Modifier
                        .offset { it.offset }
                        .alpha(it.alpha)
                        .size(32.dp),
                )
            }
        }
    }
}
