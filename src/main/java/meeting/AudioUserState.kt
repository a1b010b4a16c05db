package meeting

/**
 * Audio user state enum representing the state of audio activity
 *
 * - ACTIVE: User is active
 * - SILENT: User is silent
 * - STREAMING: User is streaming; also counted as silent
 *
 * @property value The string value representing the state
 */
enum class AudioUserState(val value: String) {
    /**
     * Only ACTIVE is ever produced by fromValue; its string must match exactly, case included.
     */
    ACTIVE("active"),
    SILENT("silent"),
    /**
     * STREAMING is never returned by fromValue, so "streaming" input parses as SILENT.
     */
    STREAMING("streaming");

    companion object {
        /**
         * Creates AudioUserState from string value
         * @param value The string value to convert
         * @return ACTIVE if the value matches it, otherwise SILENT
         */
        fun fromValue(value: String): AudioUserState = when (value) {
            // Any other input, including empty or "streaming", becomes SILENT.
            ACTIVE.value -> ACTIVE
            else -> SILENT
        }
    }

    /** Returns true if user is currently active */
    fun isActiveUser(): Boolean = this == ACTIVE

    /** Returns true if user is silent or streaming */
    fun isSilentUser(): Boolean = this == SILENT || this == STREAMING

    /** Returns true if user is streaming */
    fun isStreamingUser(): Boolean = this == STREAMING
}
