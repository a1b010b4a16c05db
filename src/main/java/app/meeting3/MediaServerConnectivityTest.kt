/*
 * Holds the result of a media server connectivity test: an overall status with its IP version
 * domain, plus one entry per probed port and address marked allowed or blocked. Callers add
 * entries through addIpState, set the status with update, and read entries through getIpStates.
 */
package app.meeting3

class MediaServerConnectivityTest {
  protected var ipStates = arrayListOf<MediaServerIpState>()

  var ipVersionDomain: String = ""
  var testStatus: TestStatus = TestStatus.NOT_APPLICABLE

  /**
   * Returns a snapshot, so entries added later don't appear in it.
   */
  fun getIpStates(): List<MediaServerIpState> {
    return ipStates.toList()
  }

  /**
   * Omitting ipVersionDomain overwrites the stored domain with the default.
   */
  fun update(testStatus: TestStatus, ipVersionDomain: String = "") {
    this.ipVersionDomain = ipVersionDomain
    this.testStatus = testStatus
  }

  fun addIpState(
    portName: String,
    portNumber: String,
    ipAddress: String,
    status: MediaServerIpState.IpStatus
  ) {
      ipStates.add(
        MediaServerIpState(
          portName = portName,
          portNumber = portNumber,
          ipAddress = ipAddress,
          status = status
        )
      )
  }

  /**
   * Builds a new instance that carries over the domain, entries and status.
   */
  fun copy(): MediaServerConnectivityTest {
    return MediaServerConnectivityTest().apply {
      ipVersionDomain = this@MediaServerConnectivityTest.ipVersionDomain
      ipStates = this@MediaServerConnectivityTest.ipStates
      testStatus = this@MediaServerConnectivityTest.testStatus
    }
  }

  data class MediaServerIpState(
    val portName: String,
    val portNumber: String,
    val ipAddress: String,
    val status: IpStatus
  ) {
    enum class IpStatus {
      ALLOWED,
      BLOCKED
    }

    override fun toString(): String {
      return "MediaServerIPState(portName=$portName, portNumber=$portNumber, ipAddress=$ipAddress, status=$status)"
    }
  }

  enum class TestStatus {
    INITIATED,
    COMPLETED,
    NOT_APPLICABLE
  }
}
