/*
 * Models the HLS lifecycle as four singleton states, each with a fixed toString label;
 * isInitSuccess is true only for InitSuccess.
 */
package meeting

sealed class HlsState {
    data object Closed : HlsState() { override fun toString() = "HLSClosed" }
    data object InitSuccess: HlsState() { override fun toString() = "HLSInitSuccess" }
    data object InitFailure: HlsState() { override fun toString() = "HLSInitFailure" }

    data object NotInitiated: HlsState() { override fun toString() = "NotInitiated" }

    fun isInitSuccess(): Boolean {
        return this is InitSuccess
    }
}
