/*
 * Serializable contact record whose search match checks only the mail id, ignoring case.
 */
package app.meeting.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.Usecases.Meetings.Contact")
data class Contact(
    val mailId: String,
    val photoUrl: String,
    val name: String,
    var zuid: String? = null,
    var color: Long? = null
) {
    /**
     * Name is ignored here, so searching by a contact's name finds it only if the mail id also
     * contains that text.
     */
    fun matchesSearch(searchText: String): Boolean {
        return mailId.contains(searchText, ignoreCase = true)
    }
}
