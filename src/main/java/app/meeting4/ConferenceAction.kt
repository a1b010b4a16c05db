/*
 * Holds one conference action as a serializable record. Every property is nullable but has no
 * default value, so the serialization plugin treats each key as required, even though its value
 * may be null.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceAction(
    val conferenceId     : String?       ,
    val conferenceHostId : String?       ,
    val module           : String?       ,
    val title            : String?       ,
    val messageTime      : Long?         ,
    @SerialName("excluded_ids") val excludedIds      : List<String>? ,
    val connectionType   : String?       ,
    @SerialName("actionid") val actionId         : String?
) {
    companion object {}

    override fun toString(): String {
        // Prints the fields in its own order, with messageTime placed ahead of module and title.
        return "{conferenceId=" + conferenceId + ", conferenceHostId=" + conferenceHostId + ", messageTime=" + messageTime + ", module=" + module + ", title=" + title + ", excludedIds=" + excludedIds + ", connectionType=" + connectionType + ", actionId=" + actionId + "}"
    }
}
