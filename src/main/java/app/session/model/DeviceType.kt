/*
 * Parses device-type strings into enum constants, defaulting to NONE.
 */
package app.session.model

enum class DeviceType(val value: String) {
    NONE("NONE"),
    WEB("WEB"),
    MOBILE_APP("MOBILE_APP"),
    PHONE("PHONE");

    companion object {
        fun fromValue(deviceType: String): DeviceType {
            // Matching is exact and case-sensitive: "web" falls to the else branch and returns
            // NONE.
            return when (deviceType) {
                "MOBILE_APP" -> MOBILE_APP
                "WEB" -> WEB
                "PHONE" -> PHONE
                else -> NONE
            }
        }
    }
}
