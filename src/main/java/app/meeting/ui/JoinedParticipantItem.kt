/*
 * Bindable list row that shows one newly joined participant's name.
 */
package app.meeting.ui

import android.content.Context
import app.meeting.base.BaseListItem
import androidx.databinding.Bindable
import com.zoho.meeting.data.NewJoinedParticipant

class JoinedParticipantItem(participant: NewJoinedParticipant, context: Context) : BaseListItem(0) {

    var participant = participant
    var context = context

    @get:Bindable
    val participantName: String
        get() {
            // A null name would show as the text "null" through toString().
            return participant.name.toString()
        }
}
