/*
 * Maps integer state codes 10 to 13 to on/off transition phases.
 */
package app.bluetooth

enum class AudioState {

    OFF,
    TURNING_ON,
    ON,
    TURNING_OFF,
    UNKNOWN;

    companion object {

        /**
         * Any other code, including negatives, gives UNKNOWN and never throws.
         */
        fun fromValue(value: Int): AudioState =
            when (value) {
                10 -> OFF
                11 -> TURNING_ON
                12 -> ON
                13 -> TURNING_OFF
                else -> UNKNOWN
            }
    }
}
