package app.meeting.action

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.session.model.KnockingParticipant
import meeting.dialog.KnockParticipantItem

/**
 * Item content of a lazy list of knocking participants.
 */
class ListItemContent(
    private val items: List<KnockingParticipant>,
    private val onClick: (KnockingParticipant) -> Unit,
    private val onDismiss: (KnockingParticipant) -> Unit,
) {

    @Composable
    fun drawItem(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBounds if index is outside items, so the list must be built from this
        // same list.
        val item = items[index]
        // The participant name is passed twice, and key, divider, accessory and unmute request are
        // fixed for every row.
        KnockParticipantItem(
            participantId = null,
            participantName = item.name,
            color = item.bgColor,
            name = item.name,
            key = 0,
            item = item,
            dividerVisibility = false,
            accessoryView = null,
            requestingToUnmute = false,
            onClick = onClick,
            onDismiss = onDismiss,
        )
    }
}
