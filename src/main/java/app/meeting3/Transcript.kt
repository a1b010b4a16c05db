/*
 * Pairs transcript text with whether it is partial or final; both may be null.
 */
package app.meeting3

data class Transcript(
    val data: String?,
    val type: TranscriptType?
) {

    enum class TranscriptType(val value: String) {
        PARTIAL("partial"),
        FINAL("final");

        companion object {
            /**
             * Returns null for null or unmatched strings instead of throwing as valueOf would.
             */
            fun fromValue(value: String?): TranscriptType? =
                entries.find { it.value == value }
        }
    }

}
