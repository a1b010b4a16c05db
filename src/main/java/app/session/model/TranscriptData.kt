package app.session.model

/**
 * Transcript data class
 *
 * @param data The transcript data
 * @param type The type of transcript
 */
data class TranscriptData(
    val data: String?,
    val type: TranscriptType,
) {

    /**
     * Kind of transcript, matched against its raw string value.
     */
    enum class TranscriptType(val value: String) {
        /**
         * The string values are the match keys for fromValue.
         */
        PARTIAL("partial"),
        FINAL("final");

        companion object {
            fun fromValue(value: String?): TranscriptType? {
                // Matches raw values exactly and case-sensitively; null or any unlisted string
                // gives null instead of throwing.
                return values().find { it.value == value }
            }
        }
    }
}
