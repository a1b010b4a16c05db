/*
 * Pairs each audio connection kind with an integer code; fromValue turns any unlisted code, such
 * as 2, into UNKNOWN.
 */
package meeting

enum class AudioConnectionType(val value: Int) {
    WEB(0),
    MOBILE(1),
    DIAL_IN(50),
    UNKNOWN(-1);

    companion object {
        fun fromValue(value: Int): AudioConnectionType {
            return when (value) {
                0 -> WEB
                1 -> MOBILE
                50 -> DIAL_IN
                else -> UNKNOWN
            }
        }
    }
}
