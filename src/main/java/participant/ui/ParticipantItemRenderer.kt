package participant.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material3.y3_2
import g4.p2_2
import meeting.MeetingMember

/**
 * Draws one participant row from a fixed list, the shared state and the current search query.
 */
class ParticipantItemRenderer(
    private val items: List<MeetingMember>,
    private val currentUserModel: MeetingMember?,
    private val state: ParticipantState,
    private val onAction: (ParticipantAction) -> Unit,
    private val searchQuery: p2_2
) {
    /**
     * The scope argument is not read; everything needed comes from the constructor values and the
     * index.
     */
    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer) {
        val model = items[index]
        ParticipantItem(
            model = model,
            currentUserModel = currentUserModel!!,
            searchQuery = searchQuery.value as String,
            isMeetingLocked = state.isMeetingLocked,
            userRestrictions = state.userRestrictions,
            onAction = onAction,
            modifier = androidx.compose.foundation.l_2.d(Modifier.m0, y3_2.a.a(composer, y3_2.b).p),
            composer = composer
        )
    }
}
