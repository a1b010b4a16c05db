package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.meeting.api.MeetingUrls
import app.util3.HttpClient
import auth.ApiClientHolder
import org.json.JSONObject
import session.signaling.MeetingAttendee

/**
 * The webinar's people as the attendees screen (AttendeesFragment and its two AttendeeListFragment pages) shows them,
 * shared through the webinar screen: its attendees and its staff (the presenter and co-organizers).
 */
class AttendeesViewModel : ViewModel() {
    val attendeesList = MutableLiveData<ArrayList<MeetingAttendee>>()
    val staffList = MutableLiveData<ArrayList<MeetingAttendee>>()

    /**
     * The webinar's people as its server lists them to this attendee (MeetingUrls.participantDetailsUrl on the session's
     * token), split by role; the entry whose client id is this attendee's (selfClientId) is marked as its own. A failed
     * fetch leaves the lists as they were.
     */
    fun fetchAttendees(zsoid: String, meetingKey: String, token: String, selfClientId: String?) {
        val url = MeetingUrls.participantDetailsUrl.replace("{meetingBaseURL}", ApiClientHolder.domain())
            .replace("{zsoid}", zsoid).replace("{meetingkey}", meetingKey) + "?token=" + token
        HttpClient.getJson(url, onResponse = { reply ->
            val people = reply?.let { JSONObject(it).optJSONArray("participantDetails") } ?: return@getJson
            val staff = ArrayList<MeetingAttendee>()
            val attendees = ArrayList<MeetingAttendee>()
            for (i in 0 until people.length()) {
                val person = people.getJSONObject(i)
                val attendee = MeetingAttendee(person.optString("name"), person.optString("clientId"), person.optString("role"), null,
                    joinedTime = person.optLong("joinedTime"))
                attendee.isSelf = attendee.clientId == selfClientId
                (if (attendee.role in STAFF_ROLES) staff else attendees).add(attendee)
            }
            staffList.postValue(staff)
            attendeesList.postValue(attendees)
        })
    }

    companion object {
        /** The roles that run the webinar (as the questions' role labels name them). */
        private val STAFF_ROLES = setOf("presenter", "coorganizer")
    }
}
