/*
 * Holds a parsed URL's parts and turns them into a NormalizedEndpoint, either flagged ignored with
 * a reason or carrying a new path. Neither result sets method, so it stays null, and query is not
 * carried over.
 */
package domain.filter

/**
 * Ignored results keep the raw path; only normalize can swap the hostname.
 */
data class ParsedUrl(
    val scheme   : String?,
    val hostname : String?,
    val port     : Int?,
    val path     : String,
    val query    : String?
) {
    /** Returns a NormalizedEndpoint with isIgnored = true. */
    fun ignore(reason: String): NormalizedEndpoint =
        NormalizedEndpoint(
            scheme           = scheme,
            hostname         = hostname,
            port             = port,
            normalizedPath   = path,
            isIgnored        = true,
            ignoreReason     = reason
        )

    /**
     * Returns a NormalizedEndpoint with the supplied [normalizedPath].
     * [hostname] defaults to the original host.
     */
    fun normalize(normalizedPath: String, hostname: String? = this.hostname): NormalizedEndpoint =
        NormalizedEndpoint(
            scheme           = scheme,
            hostname         = hostname,
            port             = port,
            normalizedPath   = normalizedPath,
            isIgnored        = false,
            ignoreReason     = null
        )
}
