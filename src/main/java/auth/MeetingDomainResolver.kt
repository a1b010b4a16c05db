package auth

import ixvatra.IxvaTra
import ixvatra.StandardProvider

/**
 * The server a meeting's own calls go to. A meeting key starts with the code of the region its
 * meeting is held in, so "1234567890" is served from the "12" region's domain; an unknown region
 * falls back to the default domain, and a domain preset on the provider stands for every key.
 */
object MeetingDomainResolver {

    /** The base URL (such as "https://meeting.nimbus-eu.example") of meetingKey's server. */
    fun getDomain(meetingKey: String): String =
        "https://${StandardProvider.INSTANCE.productName()}.${IxvaTra.domainFor(meetingKey)}"
}
