/*
 * Serializable holder for TURN credentials: a credential, a user name and nested lists of server
 * URLs. Equality and hashing cover all three fields, while toString reports only whether each is
 * present.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class TurnCredentials(
    val turnCredential: String?,
    val turnUserName: String?,
    val turnUrlsLists: List<List<String>>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TurnCredentials) {
            return false
        }
        if (this.turnCredential != other.turnCredential) {
            return false
        }
        if (this.turnUserName != other.turnUserName) {
            return false
        }
        // List equality is element by element, so the nested URL lists must match in the same
        // order.
        if (this.turnUrlsLists != other.turnUrlsLists) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = turnCredential?.hashCode() ?: 0
        result = result * 31 + (turnUserName?.hashCode() ?: 0)
        result = result * 31 + (turnUrlsLists?.hashCode() ?: 0)
        return result
    }

    // Only reports which values are present, so the credentials never end up in logs.
    override fun toString(): String {
        // Empty values count as absent, e.g. an empty URL list prints turnUrlsLists=false, as null
        // does.
        val hasCredential = !turnCredential.isNullOrEmpty()
        val hasUserName = !turnUserName.isNullOrEmpty()
        val hasUrls = !turnUrlsLists.isNullOrEmpty()
        return "turnCredential=$hasCredential, turnUserName=$hasUserName, turnUrlsLists=$hasUrls"
    }
}
