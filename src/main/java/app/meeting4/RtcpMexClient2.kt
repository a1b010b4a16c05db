/*
 * Holds the RtcpMexClient that connect creates, and forwards the other calls to it. Before a
 * client exists, each synchronous call returns a failed RTCPMexResult carrying an
 * RTCPMexException. connect throws instead of returning a failure when the URL check fails.
 */
package app.meeting4

public class RtcpMexClient2 : MexClientBase() {

  internal var client: RtcpMexClient? = null

  override fun getConnectivity(): RTCPMexResult<Map<String, Boolean>> =
          runCatching {
            // The inner runCatching turns an error while reading the status into a result. The
            // outer one catches the missing-client exception, and flatten merges the two into one
            // result.
            client?.let { runCatching { it.connectivity.status }.toMexResult() } ?: throw RTCPMexException("RTCPMexClient has not been initialized! Please invoke init before invoking this API.")
          }.flatten()

  override fun getSession(): RTCPMexResult<App> =
          runCatching {
            client?.let { runCatching { it.sessionState.session }.toMexResult() } ?: throw RTCPMexException("RTCPMexClient has not been initialized! Please invoke init before invoking this API.")
          }.flatten()


  override suspend fun connect(userId: String, accessToken: String, refreshToken:String, remoteConfigs: RtcpMexRemoteConfigs):
          RTCPMexResult<App> {
    val baseUrl = remoteConfigs.baseUrl
    val appName = remoteConfigs.appName
    val crossOriginEnabled = remoteConfigs.crossOriginEnabled
    // An empty URL, or one that fails the pattern, throws before anything is created, so an
    // earlier client stays in place.
    if (baseUrl.isNotEmpty() && Regex("^https?:\\/\\/??(www.)?([\\da-zA-z\\_\\-]+)\\.(com|(|[\\da-zA-Z]{2,6}))([\\/\\w \\.\\-\\#\\&\\?\\%\\_]*)?([^\\/| |\\s])$").matches(baseUrl)) {
      val client = RtcpMexClient(baseUrl = baseUrl, appName = appName, crossOriginEnabled = crossOriginEnabled)
      // The client is stored before connecting, so it stays set even when the connection fails.
      this.client = client
      return client.connect(userId, accessToken, refreshToken)
    } else throw RTCPMexException("The base URL needs to be in the format https://www.exampledomain.com")
  }


  override fun send(mexData: MexData): RTCPMexResult<Submission> =
          runCatching {
            client?.send(mexData) ?: throw RTCPMexException("RTCPMexClient has not been initialized! Please invoke init before invoking this API.")
          }.flatten()

  override fun disconnect(): RTCPMexResult<Unit> =
          runCatching {
            // The client reference is not cleared, so later calls still reach the disconnected
            // client.
            client?.disconnect(false) ?: throw RTCPMexException("RTCPMexClient has not been initialized! Please invoke init before invoking this API.")
          }.flatten()
}
