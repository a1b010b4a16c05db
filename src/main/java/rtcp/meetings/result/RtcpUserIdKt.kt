/*
 * Returns the text after the RT_ prefix, so RT_a_b gives a_b; other strings throw.
 */
package rtcp.meetings.result

internal fun String.extractUserId(): String {
    if (!this.startsWith("RT_")) throw MeetingsClientException("Invalid RTCP user id")
    return this.substring(this.indexOf("_") + 1)
}
