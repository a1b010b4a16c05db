package deviceinfo

/**
 * Facts about the phone and the installed app that the analytics SDK stores in its device row and
 * sends when it registers the device.
 */
interface DeviceInfo {
    val model: String
    val deviceType: String
    val osVersion: String
    val appVersionName: String
    val appVersionCode: String
    val serviceProvider: String
    val timeZone: String
    val ram: String
    val rom: String
    val screenWidth: String
    val screenHeight: String
}
