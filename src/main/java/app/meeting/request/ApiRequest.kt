/*
 * Wraps one meeting key in a client request typed RequestType.server.
 */
package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

class ApiRequest(val meetingKey: String):ClientRequest(RequestType.server)
