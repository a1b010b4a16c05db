/*
 * Serializable error payload with three string fields, each left empty when its key is absent.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorObject(
    @SerialName("errorCode")
    var errorCode: String = "",
    @SerialName("message")
    var message: String = "",
    @SerialName("key")
    var key: String = ""
)
