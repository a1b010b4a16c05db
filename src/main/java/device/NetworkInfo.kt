package device

/**
 * The device's network as the analytics SDK reports it: how it is connected (ZennonixModule's
 * connectionType values) and the name of the mobile operator, empty when there is none.
 */
data class NetworkInfo(val connectionType: Int, val operatorName: String)
