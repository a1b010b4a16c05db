/*
 * A serializable FAILED request state; v defaults to the text FAILED.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class RequestStateFailed(
    val v: String = "FAILED"
) : StringValue("FAILED") {
    override fun toString() = "FAILED(v=$v)"
}
