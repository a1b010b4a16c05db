/*
 * Serializable transcript text with its type, read from the transcript_type key. Its toString uses
 * a Transcript(...) form, unlike the brace-style records.
 */
package app.meeting4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Transcript(
    val transcript     : String?,
    @SerialName("transcript_type")
    val transcriptType : String?
) {
    companion object {}

    override fun toString(): String {
        return "Transcript(transcript=" + transcript + ", transcriptType=" + transcriptType + ")"
    }
}
