package app.meeting.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable

/** A toolbar button ([content]) with its [badge] (an unread dot, a missing-permission warning) at its top end. */
@Composable
fun ToolbarBadgedBox(
    badge: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    BadgedBox(badge = badge, content = content)
}
