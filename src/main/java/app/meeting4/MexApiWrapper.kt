/*
 * Wraps a WmsHttpClient, which it exposes as the mexAPIHandler property.
 */
package app.meeting4

internal class MexApiWrapper(
    val mexAPIHandler: WmsHttpClient
)
