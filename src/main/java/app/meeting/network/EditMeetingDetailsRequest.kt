/*
 * Serializable set of meeting fields to edit, where every field is nullable and defaults to null,
 * and participants and audio conference details serialize through their own types.
 */
package app.meeting.network

import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.model.SessionParticipants

/**
 * The presenter and audio conference properties are written under the keys "presenter" and
 * "audioConference" rather than their Kotlin names.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.NetworkRequest.EditMeetingDetailsRequest")
public data class EditMeetingDetailsRequest(
    public var topic: String? = null,
    @SerialName("presenter")
    public var presenterZuid: String? = null,
    public var agenda: String? = null,
    public var startTime: String? = null,
    public var duration: String? = null,
    public var timezone: String? = null,
    public var participants: ArrayList<SessionParticipants>? = null,
    @SerialName("audioConference")
    public var audioConferenceDetails: AudioConferenceDetailsRequest? = null,
)
