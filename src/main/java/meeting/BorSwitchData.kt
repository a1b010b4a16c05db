package meeting

/**
 * Pairs RTCP data with the conference key current when the switch was built.
 */
data class BorSwitchData(
    val rtcpData: RtcpData,
    val currentConfKey: String
) {
    // String form uses the upper-case "BOR" spelling rather than the class name.
    override fun toString(): String {
        // rtcpData is printed through its own toString.
        return "BORSwitchData(rtcpData=$rtcpData, currentConfKey=$currentConfKey)"
    }
}
