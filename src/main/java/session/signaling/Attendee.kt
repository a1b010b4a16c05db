/*
 * Holds one attendee's mutable identity, audio codec and nullable state, with value equality.
 */
package session.signaling

data class Attendee(
    var uuid: String,
    var token: String,
    var code: String,
    var name: String,
    var audioCodec: String,
    var userState: AttendeeState?
)
