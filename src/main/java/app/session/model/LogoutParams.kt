/*
 * Serializable logout payload whose JSON keys equal the property names; code, conf_code and type
 * have no defaults, so decoding fails if any is missing.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogoutParams(
    @SerialName("auto_timeout") val auto_timeout: String = "",
    @SerialName("code") val code: String,
    @SerialName("conf_code") val conf_code: String,
    @SerialName("message") val message: String = "",
    @SerialName("timeout") val timeout: Long = 0,
    @SerialName("type") val type: String,
    @SerialName("zcon") val zcon: String = "",
    @SerialName("client_id") val client_id: String = "",
)
