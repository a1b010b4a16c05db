package model

/** The webinar's people an attendees page lists (its "attendee_list_type" argument): the attendees, or the staff running it. */
class AttendeeType {
    enum class AttendeeTypeValue(val value: Int) {
        ATTENDEES(0),
        STAFF(1)
    }
}
