/*
 * Serializable record of sender, message text and protocol under a fixed serial name.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.ZconEventMessage")
data class SessionEventMessage(
    val from: String,
    val message: String,
    val protocol: String,
) {
    /**
     * Prints ZconEventMessage, not the Kotlin class name.
     */
    override fun toString(): String =
        "ZconEventMessage(from=$from, message=$message, protocol=$protocol)"
}
