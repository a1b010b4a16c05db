/*
 * Pairs a bandwidth operation with two caller-supplied callbacks, accept and ignore, kept as
 * functions to run later.
 */
package app.meeting3

/**
 * Data class for bandwidth notification
 */
data class BandwidthNotifierData(
    val operation: BandwidthOperation,
    val accept: () -> Unit,
    val ignore: () -> Unit,
) {
    enum class BandwidthOperation {
        SWITCH_TO_STAGE,
        SWITCH_TO_GRID,
        DISABLE_VIDEO,
        RESTRICT_INCOMING_VIDEO,
        POOR_NETWORK,
        RECOVERED
    }
}
