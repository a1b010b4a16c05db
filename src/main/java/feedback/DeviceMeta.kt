/*
 * Immutable holder of four strings with data-class equality, copy and toString.
 */
package feedback

internal data class DeviceMeta(
    val orientation: String,
    val screenName: String,
    val type: String,
    val source: String
)
