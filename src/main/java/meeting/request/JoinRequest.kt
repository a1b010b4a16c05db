/*
 * Holds what is needed to join a meeting by key: the user, whether they join as a guest, and an
 * optional password.
 */
package meeting.request

class JoinRequest(zuid: String, meetingKey: String, guest: Boolean = false, password: String? = null) :
    ServerRequest(requestType =  RequestType.server) {
    var userId = zuid
    var meetingKey = meetingKey
    var guest: Boolean = guest
    val password: String? = password
}
