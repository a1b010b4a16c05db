/*
 * Holds one serializable record of mutable string fields and checks whether its type marks it
 * toll-free.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.IxvaLorNumber")
data class IxvaLorNumber(
    var countryCode: String,
    var ixvaLorNumberId: String,
    var subIxvaLorNumber: String,
    var comment: String,
    var ixvaLorNumber: String,
    var countryName: String,
    var type: String,
    var region: String,
    var status: String
) {
    /**
     * The match is exact and case-sensitive, so "TollFree" returns false.
     */
    fun isTollFree() = type == "TOLLFREE"
}
