package domain.filter

/**
 * Result of domain filter check.
 *
 * @property isAllowed Whether the domain is allowed
 * @property reason The reason for the filter decision
 * @property matchedPattern The pattern that matched, if any
 */
data class DomainFilterResult(
    val isAllowed: Boolean,
    val reason: HostnameCheckResult,
    val matchedPattern: String? = null,
)
