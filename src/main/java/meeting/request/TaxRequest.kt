package meeting.request

/**
 * A named request within one meeting instance; the values go to the server as given.
 */
class TaxRequest(val meetingKey: String,
                 val token: String,
                 val instanceId: String,
                 val name: String,
                 val zsoid: String) : ClientRequest(RequestType.server)
