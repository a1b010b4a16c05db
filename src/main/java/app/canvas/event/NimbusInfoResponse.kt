/*
 * Gson model for a signature and an access policy; the latter maps the hyphenated JSON key, and
 * both default to empty.
 */
package app.canvas.event

import com.google.gson.annotations.SerializedName

data class NimbusInfoResponse(
    @SerializedName("signature") val signature: String = "",
    @SerializedName("access-policy") val accessPolicy: String = "",
) {
    override fun toString(): String {
        return "NimbusInfoResponse(signature=$signature, accessPolicy=$accessPolicy)"
    }
}
