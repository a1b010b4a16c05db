/*
 * Draws a translucent pill-shaped reaction bar that shows either a single smiley button or a row
 * of reaction emojis, depending on the sheet-visibility state passed in. The caller owns both
 * boolean states and changes them only through updateReactionSheetState. Tapping the smiley asks
 * for the sheet to open. Tapping an emoji sends it and asks for the sheet to close, while a long
 * press sends it and leaves the sheet open. Each EmojiView scales in after its own delay, so the
 * emoji row appears one icon after another.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions
import com.zoho.rtcp_player.composable.components.CustomIconButton

import kotlinx.coroutines.delay

/**
 * The outer box is 48dp tall and takes its width from spaceBetweenEmoji. While
 * reactionSheetAnimationState is true it draws only the background, with neither the smiley nor
 * the emojis.
 */
@Composable
fun EmojiContainer(
   modifier: Modifier,
   localEmojies: List<Reactions>,
   showReactionSheetState: State<Boolean>,
   reactionSheetAnimationState: State<Boolean>,
   spaceBetweenEmoji: Dp,
   updateReactionSheetState: (isVisible: Boolean) -> Unit,
   sendEmoji: (Reactions) -> Unit
) {
    Box(
        modifier = modifier
            .height(48.dp)
            .width(spaceBetweenEmoji)
            .clip(RoundedCornerShape(40.dp))
            .background(Color.White.copy(alpha = 0.16f)),
        contentAlignment = Alignment.Center
    ){
        if (!reactionSheetAnimationState.value) {
            if (showReactionSheetState.value){
                // This state sits inside the branch, so it resets to 0 whenever the sheet closes
                // and reopens. With a non-empty list, the first frame compares a width of 0 and
                // picks the smaller sizes. It switches to the larger ones only after the row
                // reports its real width.
                var containerWidth by remember { mutableStateOf(0) }
                var paddingBetweenEmoji by remember { mutableStateOf(32.dp) }
                var containerHeight by remember { mutableStateOf(48.dp) }

                val containerWidthDp = with(LocalDensity.current) { containerWidth.toDp() }
                // Each emoji is budgeted at 48dp. For example, 6 emojis need 288dp, so a measured
                // row of 280dp gives 40dp buttons with 28dp images, while 300dp gives 48dp buttons
                // with 32dp images.
                val totalEmojiWidth = 48.dp * localEmojies.size

                // Shrink the emojis when they don't fit into the measured row width
                if (containerWidthDp - totalEmojiWidth < 0.dp) {
                    // paddingBetweenEmoji becomes the image size and containerHeight becomes the
                    // square button size in EmojiView.
                    paddingBetweenEmoji = 28.dp
                    containerHeight = 40.dp
                }else{
                    paddingBetweenEmoji = 32.dp
                    containerHeight = 48.dp
                }
                Box(
                    modifier = Modifier
                ){
                    // onGloballyPositioned comes after the 12dp horizontal padding, so
                    // containerWidth is the width inside that padding. Writing it to state
                    // triggers the recomposition that re-runs the fit check above.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .onGloballyPositioned { coordinates ->
                                containerWidth = coordinates.size.width
                            }
                            .fillMaxSize(),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The delay in milliseconds grows with position, so with index 3 the emoji
                        // appears about 30ms after the first one.
                        localEmojies.forEachIndexed { index, emoji ->
                            EmojiView(
                                height = containerHeight,
                                width = paddingBetweenEmoji,
                                image = painterResource(id = emoji.image),
                                contentDescription = stringResource(id = emoji.accessibilityDescriptionRes),
                                spaceBetweenEmoji = (index * 10).toLong(),
                                onClickAction = {
                                    selectReactionAndHideSheet(
                                        updateReactionSheetState,
                                        emoji,
                                        sendEmoji
                                    )
                                },
                                onSecondaryAction = { sendEmoji(emoji) }
                            )
                        }
                    }
                }
            }else{
                // In the collapsed state, one smiley button stands in for the whole reaction list.
                val emojiIcon = painterResource(R.drawable.ic_smiley)
                val emojiDesc = stringResource(R.string.I)
                EmojiView(
                    height = 48.dp,
                    width = 24.dp,
                    image = emojiIcon,
                    contentDescription = emojiDesc,
                    onClickAction = {
                        showReactionSheet(
                            updateReactionSheetState
                        )
                    }
                )
            }
        }
    }
}

/**
 * Renders one clickable icon whose image starts hidden and scales in after spaceBetweenEmoji
 * milliseconds. height sets the square button size and width sets the image size.
 */
@Composable
fun EmojiView(
    height: Dp = 40.dp,
    width: Dp = 32.dp,
    image: Painter,
    contentDescription: String = "",
    spaceBetweenEmoji: Long = 0L,
    onClickAction: (() -> Unit)? = null,
    onSecondaryAction: (() -> Unit)? = null
){
    var isVisible by remember { mutableStateOf(false) }
    // The Unit key makes this run only when the view enters composition. A later change to
    // spaceBetweenEmoji does not restart the delay or hide the image again.
    LaunchedEffect(Unit) {
        delay(spaceBetweenEmoji)
        isVisible = true
    }
    CustomIconButton(
        Modifier
            .size(height)
            .semantics {
                // The label is put on the button, and the Image below passes a null description,
                // so screen readers announce the emoji once as a button.
                this.contentDescription = contentDescription
                role = Role.Button
            },
        onClick = { onClickAction?.invoke() },
        onLongClick = { onSecondaryAction?.invoke() }
    ) {
        AnimatedVisibility(
            visible = isVisible,
            enter = scaleIn(),
            exit = scaleOut()
        ) {
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier.size(width),
            )
        }
    }
}
/**
 * Sends the reaction before asking the caller to close the sheet.
 */
private fun selectReactionAndHideSheet(
    updateReactionSheetState: (isVisible: Boolean) -> Unit,
    emoji: Reactions,
    sendEmoji: (Reactions) -> Unit
) {
    sendEmoji(emoji)
    updateReactionSheetState(false)
}

/**
 * Only asks the caller to show the sheet. EmojiContainer then switches branches when
 * showReactionSheetState changes.
 */
private fun showReactionSheet(updateReactionSheetState: (isVisible: Boolean) -> Unit) {
    updateReactionSheetState(true)
}
