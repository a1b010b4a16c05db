package app.meeting.action

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.session.model.KnockingParticipant
import meeting.dialog.KnockParticipantItemV1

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
        // The participant name is passed twice (avatar initials and label); the row's accept and
        // dismiss buttons report the item.
        KnockParticipantItemV1(
            placeHolderName = item.name.orEmpty(),
            bgColor = item.bgColor,
            label = item.name.orEmpty(),
            participant = item,
            onClick = onClick,
            onRemove = onDismiss,
        )
    }
}
