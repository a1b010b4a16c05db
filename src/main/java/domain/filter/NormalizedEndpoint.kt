/*
 * Holds an endpoint's scheme, host, port, normalized path, optional method, and whether it is
 * ignored and why.
 */
package domain.filter

data class NormalizedEndpoint(
    val scheme           : String?,
    val hostname         : String?,
    val port             : Int?,
    val normalizedPath   : String,
    val method           : String? = null,
    val isIgnored        : Boolean = false,
    val ignoreReason     : String? = null
)
