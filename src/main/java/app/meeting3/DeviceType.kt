/*
 * Maps integer device codes to device kinds; fromValue returns UNKNOWN for any code except 0, 1
 * and 50.
 */
package app.meeting3

enum class DeviceType(val value: Int) {
    WEB(0),
    MOBILE(1),
    UNKNOWN(-1),
    DIAL_IN(50);

    companion object {
        fun fromValue(value: Int): DeviceType {
            return when (value) {
                0 -> WEB
                1 -> MOBILE
                50 -> DIAL_IN
                else -> UNKNOWN
            }
        }
    }
}
