/*
 * Holds the details of one meeting session as plain values, with the full Meeting object
 * optionally attached. Only joinLink and meetingKey have no defaults, so every construction must
 * supply them. Other fields fall back to empty strings, zero or null. Only topic and hostName are
 * var and can change after construction.
 */
package meeting.model

import network.parsers.Meeting

data class SessionDetails(
    val access_code: String = "",
    val creatorZuid: String = "",
    val departmentId: Long = 0L,
    val departmentName: String = "",
    val ixvalor_url: String = "",
    val encryptPwd: String = "",
    val endTime: String = "",
    val joinLink: String,
    val meeting: Meeting? = null,
    val meetingKey: String,
    val offset: String = "",
    val presenter: Long = 0L,
    val pwd: String = "",
    val sessionType: String = "",
    val source: String = "",
    val startLink: String = "",
    val startTime: String = "",
    val startTimeStatus: Int = 0,
    val status: String = "",
    var topic: String = "",
    val webServer: String = "",
    var hostName: String = ""
) {
    /**
     * Hand-written in the same shape as the generated data-class toString. Any property added to
     * the constructor must also be added here, or it will not be printed.
     */
    override fun toString(): String {
        // The meeting field uses its own toString, and prints "null" when absent.
        return "SessionDetails(access_code=$access_code, " +
                "creatorZuid=$creatorZuid, " +
                "departmentId=$departmentId, " +
                "departmentName=$departmentName, " +
                "ixvalor_url=$ixvalor_url, " +
                "encryptPwd=$encryptPwd, " +
                "endTime=$endTime, " +
                "joinLink=$joinLink, " +
                "meeting=$meeting, " +
                "meetingKey=$meetingKey, " +
                "offset=$offset, " +
                "presenter=$presenter, " +
                "pwd=$pwd, " +
                "sessionType=$sessionType, " +
                "source=$source, " +
                "startLink=$startLink, " +
                "startTime=$startTime, " +
                "startTimeStatus=$startTimeStatus, " +
                "status=$status, " +
                "topic=$topic, " +
                "webServer=$webServer, " +
                "hostName=$hostName)"
    }
}
