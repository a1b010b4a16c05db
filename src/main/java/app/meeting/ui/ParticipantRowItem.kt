/*
 * Bindable row for a meeting attendee that shows the name, marked for the local user, and a role
 * label.
 */
package app.meeting.ui

import android.content.Context
import androidx.databinding.Bindable
import app.meeting.base.BaseListItem
import com.zoho.meeting.AppResources
import session.signaling.MeetingAttendee

class ParticipantRowItem(participant: MeetingAttendee, context: Context) : BaseListItem(0) {

    var participant = participant
    var context = context

    @get:Bindable
    val displayName: String
        get() {
            return if (participant.isSelf) participant.name + " (Me)"
            else participant.name
        }

    @get:Bindable
    val roleLabel: String
        get() {
            // The participant role gives "Me" for the local user and empty text for anyone else.
            // Cohost gets the cohost string, and any other role, including null, gets the host
            // string.
            if(participant.role == "participant") {
                return if (participant.isSelf) "Me" else ""
            } else if (participant.role == "cohost") {
                return context.getString(AppResources.StringIds.cohost)
            }
            return context.getString(AppResources.StringIds.host)
        }
}
