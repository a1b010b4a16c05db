package app.meeting.emoji

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape

/** The clip of a quick-reaction emoji: a circle, as the round item it sits in; one for the whole menu. */
@Composable
fun rememberEmojiShape(): Shape = remember { CircleShape }
