package app.meeting.request

import meeting.request.AbstractRequest2

/**
 * Request holding only a zuid, and the base class is built from zuid alone.
 */
class ZuidRequest(override var zuid: String) : AbstractRequest2(zuid)
