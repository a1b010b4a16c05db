/*
 * All fields are var; requestType overrides the base property, and AbstractRequest2 receives only
 * zuid.
 */
package meeting.request

class MeetingDataRequest(override var zuid: String,
                         var meetingsDomainUrl: String,
                         var meetingDataToken: String,
                         var emailid: String,
                         override var requestType: RequestType) : AbstractRequest2(zuid)
