/*
 * Shows reactions and emoji that float up the call screen and then fade away. reactionsLayout
 * collects a flow of reaction lists once and passes each list to a ReactionsCollector. The
 * collector adds one composable lambda per reaction to a snapshot list, and reactionsAdapter
 * composes every entry in that list. Each entry calls reaction, which animates a Dp offset upward
 * and hides the row when the offset arrives or the orientation changes. animatedEmojiBox and
 * animatedEmoji work the same way, but they animate a vertical alignment bias from 1 to -1.
 */
package app.meeting.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.session.SessionViewModel
import display.rememberScreenSize
import effects.emphasized
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

@Composable
fun reactionsLayout(reactionsFlow: Flow<List<ReactionItem>>, paddingValues: PaddingValues, viewModel: SessionViewModel) {
    // stringResource is composable, so the string is resolved here; the collector runs in a
    // coroutine and only gets the plain text.
    val text = stringResource(R.string.you)
    // A snapshot list, so each add made by the collector recomposes reactionsAdapter; remember
    // keeps the list across recompositions.
    val reactions = remember { mutableStateListOf<@Composable () -> Unit>() }

    // The key is constant, so collection starts once and stops only when this composable leaves
    // composition; new arguments do not restart it, and the collector keeps the first viewModel,
    // text and padding.
    LaunchedEffect(key1 = true) {
        // buffer(5) lets the upstream emit up to five lists ahead of a collector that is still
        // busy before the upstream has to suspend.
        reactionsFlow.buffer(5).collect(ReactionsCollector(viewModel, text, reactions, paddingValues))
    }

    reactionsAdapter(reactions)
}

@Composable
fun reactionsAdapter(reactions: List<@Composable () -> Unit>) {
    // Invokes the stored lambdas in insertion order, so every reaction added so far is composed
    // again on each recomposition.
    reactions.forEach { reaction ->
        reaction()
    }
}

/**
 * Puts the emoji at the start edge of a box that takes heightFraction of the height from the
 * bottom; the bias in offset moves it inside that box, with 1 at the bottom and -1 at the top.
 */
@Composable
private fun animatedEmojiContent(
    heightFraction: Float,
    emoji: Emoji,
    highlighted: Boolean,
    offset: State<Float>
) {
    Box(
        modifier = Modifier.fillMaxHeight().wrapContentWidth()
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight(heightFraction)
                .background(Color.Transparent)
                .align(Alignment.BottomStart)
        ) {
            Text(
                text = emoji.value,
                fontSize = 20.sp,
                color = Color.Unspecified,
                modifier = if (highlighted) {
                    Modifier.emphasized().align(BiasAlignment(-1f, offset.value)).wrapContentSize()
                } else {
                    Modifier.align(BiasAlignment(-1f, offset.value)).wrapContentSize()
                }
            )
        }
    }
}

@Composable
private fun animatedEmoji(
    modifier: Modifier = Modifier,
    emoji: Emoji,
    text: String?,
    color: Color,
    highlighted: Boolean,
    heightFraction: Float,
    duration: Int,
    moveMode: MoveMode,
    onFinished: () -> Unit
) {
    // Vertical bias of the emoji, animated from the bottom (1) to the top (-1)
    val transitionState = remember { MutableTransitionState(1f).apply { targetState = -1f } }
    val transition = rememberTransition(transitionState, label = "Alignment transition")
    // In MOVE_WAIT_AND_HIDE the bias moves quickly, then almost stops. With duration 5000, it goes
    // from 1 to 0 by 1500 ms and reaches -0.99 at 3000 ms. It then creeps to -1 at 5000 ms. Other
    // modes use a single eased tween from 1 to -1.
    val offset = transition.animateFloat(
        transitionSpec = {
            if (moveMode == MoveMode.MOVE_WAIT_AND_HIDE) {
                keyframes {
                    durationMillis = duration
                    1f at 0 using FastOutSlowInEasing
                    0f at (0.3 * duration).toInt() using LinearEasing
                    -0.99f at (duration * 0.6).toInt() using LinearEasing
                }
            } else {
                tween(durationMillis = duration, easing = FastOutSlowInEasing)
            }
        },
        label = "Vertical alignment of emoji"
    ) { it }

    // The key changes on every animation frame, so the check runs again each time, and onFinished
    // fires only when the value is exactly the target -1.
    LaunchedEffect(key1 = offset.value) {
        if (offset.value == -1f) {
            onFinished.invoke()
        }
    }

    // Uses the same -1 check, so the emoji fades out only at the end of the animation.
    AnimatedVisibility(
        visible = offset.value != -1f,
        modifier = modifier.fillMaxHeight().background(Color.Transparent),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        animatedEmojiContent(heightFraction, emoji, highlighted, offset)
    }
}

@Composable
fun animatedEmojiBox(
    modifier: Modifier = Modifier,
    emoji: Emoji,
    text: String? = null,
    color: Color = Color.Transparent,
    highlighted: Boolean = false,
    heightFraction: Float = 1f,
    duration: Int = 5000,
    moveMode: MoveMode = MoveMode.MOVE_WAIT_AND_HIDE,
    onFinished: () -> Unit = {}
) {
    // null at first, so nothing is drawn until the effect below supplies the copy.
    val emojiState = remember { mutableStateOf<Emoji?>(null) }

    // Clearing the state first restarts the animation for a new emoji
    LaunchedEffect(emoji.id) {
        emojiState.value = null
        // For 100 ms the state is null, which removes animatedEmoji from composition and discards
        // its remembered transition; the copy then builds a new one that starts again from bias 1.
        delay(100L)
        emojiState.value = emoji.copy()
    }

    emojiState.value?.let { currentEmoji ->
        animatedEmoji(modifier, currentEmoji, text, color, highlighted, heightFraction, duration, moveMode, onFinished)
    }
}

/**
 * Moves a row upward from the bottom edge of the content. With screen height 800dp, bottom padding
 * 100dp and heightFraction 0.5, startOffset is 700dp and endOffset is 700 - 350 = 350dp. The row
 * then fades out.
 */
@Composable
fun reaction(
    modifier: Modifier,
    paddingValues: PaddingValues,
    icon: Int,
    heightFraction: Float = 0.5f,
    duration: Int = 3000,
    highlighted: Boolean = true,
    moveMode: MoveMode = MoveMode.MOVE_WAIT_AND_HIDE,
    text: String
) {
    val configuration = LocalConfiguration.current
    // Outside portrait the reaction travels at twice the speed
    val adjustedDuration = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) duration else duration / 2
    // Starts as null; ReactionOrientationEffect stores the first orientation it sees here and
    // compares later orientations with it.
    val orientation = remember { mutableStateOf<Int?>(null) }
    val startOffset = rememberScreenSize().height - paddingValues.calculateBottomPadding()
    val endOffset = startOffset - startOffset * heightFraction
    val visibleState = remember { mutableStateOf(VisibilityState.Show) }
    // The transition is remembered, so its start and target are fixed to the offsets from the
    // first composition.
    val transitionState = remember { MutableTransitionState(startOffset).apply { targetState = endOffset } }
    val transition = rememberTransition(transitionState, label = "Alignment transition")
    val offsetState = transition.animateDp(
        transitionSpec = { tween(durationMillis = adjustedDuration, easing = FastOutSlowInEasing) },
        label = "Vertical alignment of Reactions"
    ) { it }

    // Keyed on the animated value, so the check runs again on each frame; the row hides only when
    // the offset equals endOffset.
    LaunchedEffect(key1 = offsetState.value) {
        if (offsetState.value == endOffset) {
            visibleState.value = VisibilityState.Hide
        }
    }

    // zIndex 10 draws the reaction above siblings with a lower zIndex; showing and hiding each
    // fade over 250 ms.
    AnimatedVisibility(
        visible = visibleState.value == VisibilityState.Show,
        modifier = Modifier.zIndex(10f),
        enter = fadeIn(tween(250)),
        exit = fadeOut(tween(250))
    ) {
        reactionContent(configuration, modifier, paddingValues, offsetState, visibleState, orientation, icon, highlighted, text)
    }
}

@Composable
private fun reactionContent(
    configuration: Configuration,
    modifier: Modifier,
    paddingValues: PaddingValues,
    offset: State<Dp>,
    visibleState: MutableState<VisibilityState>,
    orientation: MutableState<Int?>,
    icon: Int,
    highlighted: Boolean,
    text: String
) {
    // The first run records the orientation. A later run, caused by an orientation change, finds a
    // different value and hides the reaction.
    LaunchedEffect(configuration.orientation) {
        ReactionOrientationEffect(configuration, visibleState, orientation)
    }
    Row(
        modifier = modifier
            .padding(paddingValues)
            .graphicsLayer {
                // graphicsLayer translations move only the drawn output, not the layout, so the
                // row slides without remeasuring.
                translationY = offset.value.toPx()
                // Shifts the row right by the start padding, computed as left-to-right whatever
                // the real layout direction; this adds to the padding already applied above.
                translationX = paddingValues.calculateStartPadding(LayoutDirection.Ltr).toPx()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "Hand Raise",
            modifier = Modifier.size(24.dp).then(if (highlighted) Modifier.emphasized() else Modifier),
            tint = Color.Unspecified
        )
        // With empty text only the icon is shown.
        if (text.isNotEmpty()) {
            Text(
                text,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f), RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp
            )
        }
    }
}
