/*
 * Holds a mutable list of IxvaLorNumber entries as one kotlinx-serializable record.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.IxvaLorData")
data class IxvaLorData(
    var ixvaLorNumbers: ArrayList<IxvaLorNumber>,
)
