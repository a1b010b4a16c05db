package auth

import ixvatra.IxvaTra
import ixvatra.StandardProvider

/**
 * The server a meeting's own calls go to. A meeting key starts with the code of the region its
 * meeting is held in, so "1234567890" is served from the "12" region's domain; an unknown region
 * falls back to the default domain, and a domain preset on the provider stands for every key.
 * The system property meeting.baseUrl, when set, names the one server every meeting is sent to
 * (a run or test against a local meeting server); the user's default server is then that one too.
 */
object MeetingDomainResolver {

    val baseUrlSetting: String? get() = System.getProperty("meeting.baseUrl")

    /** The base URL (such as "https://meeting.nimbus-eu.example") of meetingKey's server. */
    fun getDomain(meetingKey: String): String =
        baseUrlSetting ?: "https://${StandardProvider.INSTANCE.productName()}.${IxvaTra.domainFor(meetingKey)}"
}
