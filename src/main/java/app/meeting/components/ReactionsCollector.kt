/*
 * Turns each emitted reaction list into one floating reaction. emit reads only the first item and
 * looks up the participant whose clientId equals that item's first participant id. It labels the
 * reaction with that participant's name, adding the "you" text in parentheses for the current
 * attendee. It then appends a lambda to the shared snapshot list that reactionsLayout composes.
 */
package app.meeting.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.session.SessionViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.participants.Participant

class ReactionsCollector(
    private val viewModel: SessionViewModel,
    private val text: String,
    private val reactions: SnapshotStateList<@Composable () -> Unit>,
    private val paddingValues: PaddingValues
) : FlowCollector<List<ReactionItem>> {

    @Composable
    private fun ReactionsItem(item: ReactionItem, text: String, paddingValues: PaddingValues) {
        // index is passed straight on as the drawable resource id of the icon.
        val icon: Int = item.index
        val modifier: Modifier = Modifier.wrapContentSize()
        val participants = item.participants.size
        // With three participants, the quantity is 2 and the format arguments are the label and 2;
        // with two participants, they are 1 and 1. Only the quantities 1 and 2 are ever passed.
        val extraUsers: String = if (participants > 1) {
            pluralStringResource(
                R.plurals.reaction_others,
                if (participants - 1 <= 1) 1 else 2,
                text,
                participants - 1
            )
        } else {
            text
        }
        reaction(modifier, paddingValues, icon, text = extraUsers)
    }

    override suspend fun emit(value: List<ReactionItem>) {
        // Empty lists are ignored, and so are items whose first participant is not in
        // viewModel.participants; an item with no participants makes get(0) throw.
        if (value.isNotEmpty()) {
            val item = value[0]
            var participan2: Participant? = null
            for (i in viewModel.participants)
                if (i.clientId.equals(item.participants.get(0))) {
                    participan2 = i
                    break
                }
            if (participan2 != null) {
                val label =
                    if (participan2.clientId.equals(viewModel.getCurrentAttendee()?.clientId))
                        "${participan2.details.name} ($text)" else participan2.details.name
                // Adding to the snapshot list triggers a recomposition, which composes the new
                // reaction in reactionsLayout.
                reactions.apply {
                    add({
                        ReactionsItem(item, label, paddingValues)
                    })
                }
            }
        }
    }
}
