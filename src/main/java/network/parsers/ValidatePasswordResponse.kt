/*
 * Serializable response with flags isPwdProtectEnabled and isPwdValidated plus encryptPwd; missing
 * keys leave false, false and an empty string.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidatePasswordResponse(
    @SerialName("isPwdProtectEnabled")
    var isPwdProtectEnabled: Boolean = false,
    @SerialName("isPwdValidated")
    var isPwdValidated: Boolean = false,
    @SerialName("encryptPwd")
    var encryptPwd: String = ""
)
