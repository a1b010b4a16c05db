/*
 * Serializable string value that defaults to "SUCCESS" and prints as SUCCESS(v=...).
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class SuccessStatus(
    val v: String = "SUCCESS",
) : StringValue(v) {
    override fun toString(): String = "SUCCESS(v=$v)"

    companion object {}
}
