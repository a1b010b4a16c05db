package client

/** What the meeting SDK tells the server about the client it runs in. */
class ClientInfo {

    /** The app and device that the SDK runs on (app.audio2.deviceInfo builds it from Build). */
    data class UserAgent(
        val appName: String,
        val appVersion: String,
        val androidVersion: String,
        val manufacturer: String,
        val model: String,
        val installSource: String,
    )
}
