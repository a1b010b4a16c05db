/*
 * Holds a base URL, app name and cross-origin flag; toString labels it RTCPMexRemoteConfigs.
 */
package app.mex

data class RtcpMexRemoteConfigs(
    val baseUrl: String,
    val appName: String,
    val isCrossOriginEnabled: Boolean = false,
) {
    override fun toString(): String =
        "RTCPMexRemoteConfigs(baseUrl=$baseUrl, appName=$appName, isCrossOriginEnabled=$isCrossOriginEnabled)"
}
