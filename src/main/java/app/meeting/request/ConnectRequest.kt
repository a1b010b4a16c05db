/*
 * Holds the inputs for connecting to a meeting. ConnectRequestHandler copies each field into a
 * TypedRequest, mapping waiting to enabled and nickname to note.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

class ConnectRequest (override var zuid: String,
                      override var requestType : RequestType,
                      var zsoid: String,
                      var meetingKey: String,
                      var token: String? = null,
                      var waiting: Boolean = false,
                      var nickname: String? = null) : AbstractRequest2(zuid,requestType)
