/*
 * Holds a meetingKey; its requestType override keeps its own backing field.
 */
package meeting.request

class MeetingInfoRequest(override var requestType: RequestType,
                         val meetingKey: String) : ServerRequest(requestType)
