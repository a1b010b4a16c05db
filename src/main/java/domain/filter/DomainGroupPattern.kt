package domain.filter

/**
 * Represents a domain grouping pattern matched by prefix.
 *
 * @property prefix Matching prefix
 * @property groupedName Grouped domain name
 */
data class DomainGroupPattern(
    val prefix: String,
    val groupedName: String,
) {
    /** Checks if hostname matches this prefix pattern */
    fun matchesHost(hostname: String): Boolean {
        val normalizedPrefix = prefix.removeSuffix(".")
        // The trailing dot guard makes prefix "api" match "api.example.com" but not
        // "apis.example.com".
        return hostname.startsWith("$normalizedPrefix.") || hostname == normalizedPrefix
    }
}
