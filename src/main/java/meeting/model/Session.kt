/*
 * Holds one meeting session's details in a mutable data class, so equals, hashCode, toString and
 * copy are all built from every property listed below.
 */
package meeting.model

import meeting.request.EntityState

/**
 * Every property has a default, so Session() needs no arguments; plain text fields start empty,
 * the nullable ones start null, and each instance gets its own new AudioConferenceDetails.
 */
data class Session (
	var zuid: String? = null,
	var entityState: EntityState? = null,
	var ZSOID: String? = null,
	var topic: String = "",
	var creatorFirstName: String = "",
	var creatorLastName: String = "",
	var presenterZUID: String = "",
	var presenterEmail: String = "",
	var creatorZUID: String? = null,
	var sessionID: String? = null,
	var meetingKey: String? = null,
	var eventDetails: SessionEventDetails? = null,
	var joinLink: String = "",
	var password: String? = null,
	var encryptedPassword: String? = null,
	var sessionType: SessionType? = null,
	var agenda: String = "",
	var startLink: String = "",
	var registrationLink: String = "",
	var ixvaLorURL: String = "",
	var accessCode: String = "",
	var photoURL: String = "",
	var audioConference: AudioConferenceDetails = AudioConferenceDetails(),
	var meetingParticipants: ArrayList<SessionParticipants>? = null,
	var coHosts: ArrayList<SessionParticipants>? = null
)
