/*
 * Maps integer codes to call types.
 */
package app.meeting3

/**
 * Call type enum
 */
enum class CallType(val value: Int) {
    DIAL_IN(50),
    MOBILE(1),
    UNKNOWN(-1);

    companion object {
        /**
         * Any code besides 1 and 50, including -1, falls to UNKNOWN.
         */
        fun fromValue(value: Int) = when (value) {
            1 -> MOBILE
            50 -> DIAL_IN
            else -> UNKNOWN
        }
    }
}
