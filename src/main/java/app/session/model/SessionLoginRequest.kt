/*
 * Describes a login request that kotlinx.serialization can encode and decode. An outer object
 * holds id, jsonrpc, method and params, and params nests client, media and device settings. No
 * property has a default, so decoding needs every key to be present. @SerialName maps Kotlin
 * property names to the wire keys.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionLoginRequest(
    val id: String,
    val jsonrpc: String,
    val method: String,
    val params: Params
){
    /**
     * Flags and counts such as mute, vmute and autoExpiry are typed String, so they travel as JSON
     * strings.
     */
    @Serializable
    data class Params(
        @SerialName("auto_expiry")
        val autoExpiry: String,
        val av: Av,
        val clientid: String,
        @SerialName("conf_code")
        val confCode: String,
        val info: List<Info>,
        val login: String,
        val loginParams: LoginParams,
        @SerialName("media_id")
        val mediaId: String,
        @SerialName("MeetingKey")
        val meetingKey: String,
        val mute: String,
        val passwd: String,
        val sessid: String,
        val ss: Ss,
        val subscriberdetails: Subscriberdetails,
        val token: String,
        val userVariables: UserVariables,
        val vmute: String,
        @SerialName("ws_media_split")
        val wsMediaSplit: String,
        val zcon: String,
        @SerialName("zcon_version")
        val zconVersion: String
    ) {
        /**
         * Has no properties, so it encodes as an empty object.
         */
        @Serializable
        class LoginParams

        @Serializable
        class UserVariables

        @Serializable
        data class Info(
            @SerialName("device_info")
            val deviceInfo: DeviceInfo,
            @SerialName("os_version")
            val osVersion: String,
            val type: String
        ) {
            /**
             * The key app_Version keeps its capital V and must match exactly, because key matching
             * is case-sensitive by default.
             */
            @Serializable
            data class DeviceInfo(
                @SerialName("app_Version")
                val appVersion: String,
                @SerialName("device_model")
                val deviceModel: String,
                @SerialName("device_type")
                val deviceType: String
            )
        }

        @Serializable
        data class Subscriberdetails(
            val message: String,
            val protocol: String,
            val recipient: String,
            val type: String
        )

        /**
         * Av and Ss have the same shape, a string max_count, but remain separate types.
         */
        @Serializable
        data class Av(
            @SerialName("max_count")
            val maxCount: String
        )

        @Serializable
        data class Ss(
            @SerialName("max_count")
            val maxCount: String
        )
    }
}
