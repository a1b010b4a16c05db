/*
 * Groups presenter fields and department with a nullable host and an empty-by-default co-host
 * list.
 */
package app.meeting2

import app.meeting.request.Contact

data class HostDetails (
    var presenterName: String,
    var presenterZuid: String,
    var presenterEmail: String,
    var departmentName: String,
    var host: Contact?,
    var coHost: ArrayList<Contact?>? = arrayListOf()
)
