/*
 * Renders one participant row of a lazy list: renderItem takes the member at the given index and
 * passes it to ParticipantItem on a surface-colored background, along with the current user, the
 * search text, and the lock and restriction flags from state.
 */
package participant.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import meeting.MeetingMember

class ParticipantItemRenderer(
    private val items: List<MeetingMember>,
    private val currentUserModel: MeetingMember?,
    private val state: ParticipantState,
    private val onAction: (MeetingAction) -> Unit,
    private val searchQuery: MutableState<String>
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val model = items[index]
        // Reading searchQuery.value here recomposes the row when the query changes; a null
        // currentUserModel throws at the assertion.
        ParticipantItem(
            model = model,
            currentUserModel = currentUserModel!!,
            searchQuery = searchQuery.value,
            isMeetingLocked = state.isMeetingLocked,
            userRestrictions = state.userRestrictions,
            onAction = onAction,
            modifier = Modifier.background(MaterialTheme.colorScheme.surface)
        )
    }
}
