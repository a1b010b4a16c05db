@file:JvmName("FeedbackComponents")

package ui.handlers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * One rating face of the feedback sheet: the reaction's image, described by its label for
 * accessibility. ComposableSingletons hands these to the sheet as its emoji slots.
 */
@Composable
fun showEmoji(emoji: EmojiReaction) {
    Image(
        painter = painterResource(emoji.image),
        contentDescription = stringResource(emoji.label),
        modifier = Modifier.size(40.dp)
    )
}
