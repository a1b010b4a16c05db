package domain.filter

/**
 * Domain filter service that evaluates hostnames against configured filter rules.
 *
 * This service checks hostnames in the following order of precedence:
 *
 * For allow-list mode (if configured):
 * 1. If allow-only domains are set: checks if hostname matches or is a subdomain
 * 2. If allow-only TLDs are set: checks if hostname's TLD is in the allow-list
 * 3. If neither is set: all domains are allowed (subject to ignore rules below)
 *
 * For ignore mode:
 * 4. Exact ignored domains: hostname exactly matches or is a subdomain of an ignored domain
 * 5. Ignored TLDs: hostname's TLD is in the ignored TLDs
 * 6. Prefix ignored: hostname starts with a configured prefix
 * 7. Suffix ignored: hostname ends with a configured suffix
 *
 * Default: If no rules match, the domain is allowed.
 *
 * @param config The configuration containing all filter rules
 */
class DomainFilter(
        private val config: DomainFilterConfig,
) {
    /**
     * Checks if a hostname should be allowed based on the configured rules.
     *
     * The method evaluates rules in the following order of precedence:
     * 1. If allow-only domains are set: checks if hostname matches or is a subdomain
     * 2. If allow-only TLDs are set: checks if hostname's TLD is in the list
     * 3. If neither is set: domains are allowed (subject to ignore rules below)
     * 4. Ignored domains: hostname exactly matches or is a subdomain of an ignored domain
     * 5. Ignored TLDs: hostname's TLD is in the list
     * 6. Ignored prefixes: hostname starts with a configured prefix
     * 7. Ignored suffixes: hostname ends with a configured suffix
     * 8. If no rules match: domain is allowed
     *
     * @param host The hostname to check (can be null)
     * @return DomainFilterResult containing the decision and the reason
     * @see DomainFilterResult
     */
    fun check(host: String?): DomainFilterResult {
        // A missing or blank host is allowed without checking any rule.
        if (host.isNullOrBlank()) return DomainFilterResult(true, HostnameCheckResult.NO_HOSTNAME)
        // Lowercased, then trimmed of spaces and of outer dots on both sides, so " Example.COM. "
        // becomes "example.com" and yields the TLD ".com".
        val trimmed = host.lowercase().trim().trim('.')
        val tld = extractTld(trimmed)
        // The first non-null result wins. A host that fails a configured allow-list is denied
        // right there, and one that passes it returns allowed right there, so ignore rules only
        // apply when both allow lists are empty.
        return matchAllowList(trimmed)
                ?: matchAllowTlds(tld)
                ?: matchExactIgnored(trimmed)
                ?: matchIgnoredTld(tld)
                ?: matchPrefixIgnored(trimmed)
                ?: matchSuffixIgnored(trimmed)
                ?: DomainFilterResult(true, HostnameCheckResult.DEFAULT_ALLOW)
    }

    private fun matchAllowList(host: String): DomainFilterResult? {
        // An empty allow list gives no decision, so the TLD checks come next.
        if (config.allowOnlyDomains.isEmpty()) return null
        // Matching needs a dot boundary: "a.example.com" matches "example.com" but
        // "badexample.com" does not.
        val matchedDomain =
                config.allowOnlyDomains.firstOrNull { domain ->
                    host.equals(domain, ignoreCase = true) ||
                            host.endsWith(".$domain", ignoreCase = true)
                }
        return if (matchedDomain != null)
                DomainFilterResult(true, HostnameCheckResult.ALLOWED_DOMAIN, matchedDomain)
        else DomainFilterResult(false, HostnameCheckResult.NOT_IN_ALLOW_LIST)
    }

    private fun matchAllowTlds(tld: String?): DomainFilterResult? {
        if (config.allowOnlyTLDs.isEmpty()) return null
        // A host with no TLD, such as "localhost", gives null here and skips the TLD allow list
        // even when it is set.
        return tld?.let {
            // Membership is exact, so entries must carry the leading dot and be lowercase, like
            // ".com", to match extractTld output.
            if (it in config.allowOnlyTLDs)
                    DomainFilterResult(true, HostnameCheckResult.ALLOWED_TLD, it)
            else DomainFilterResult(false, HostnameCheckResult.NOT_IN_ALLOW_TLD_LIST, it)
        }
    }
    private fun matchExactIgnored(host: String): DomainFilterResult? {

        val exactIgnoredDomain =
            config.ignoredDomains.firstOrNull { domain ->
                host.equals(domain, ignoreCase = true) ||
                        host.endsWith(".$domain", ignoreCase = true)
            }
        return if (exactIgnoredDomain != null)
            DomainFilterResult(false, HostnameCheckResult.IGNORED_DOMAIN_EXACT, exactIgnoredDomain)
        else null
    }
    /**
     * Same rule as the allow list: entries need a leading dot and lowercase.
     */
    private fun matchIgnoredTld(tld: String?): DomainFilterResult? {
            return tld?.let {
                if (it in config.ignoredTLDs)
                        DomainFilterResult(false, HostnameCheckResult.IGNORED_TLD, it)
                else null
            }

    }
    private fun matchPrefixIgnored(host: String): DomainFilterResult? {
        val prefixIgnored =
            config.ignoredDomainPrefixes.firstOrNull { prefix ->
                host.startsWith(prefix, ignoreCase = true)
            }
        return if (prefixIgnored != null)
            DomainFilterResult(false, HostnameCheckResult.IGNORED_DOMAIN_PREFIX, prefixIgnored)
        else null
    }

    private fun matchSuffixIgnored(host: String): DomainFilterResult? {
        val suffixIgnored =
            config.ignoredDomainSuffixes.firstOrNull { suffix ->
                host.equals(suffix, ignoreCase = true) || host.endsWith(suffix, ignoreCase = true)
            }
        return if (suffixIgnored != null)
            DomainFilterResult(false, HostnameCheckResult.IGNORED_DOMAIN_SUFFIX, suffixIgnored)
        else null
    }


    /**
     * Extracts the top-level domain (TLD) from a hostname.
     *
     * Rules:
     * - If the host contains no '.', returns null
     * - Finds the last '.' and returns everything after it
     * - Empty TLD (e.g, "example.") is ignored → returns null
     * - The returned TLD includes the leading '.'
     *
     * Examples:
     * - "example.com" → ".com"
     * - "sub.example.com" → ".com"
     * - "localhost" → null
     * - "example." → null
     *
     * @param host The hostname to extract the TLD from
     * @return The TLD including the leading '.', or null if no valid TLD exists
     */
    private fun extractTld(host: String): String? {
        if ('.' !in host) return null // Check quickly if there is no '.'
        val tld = host.substringAfterLast('.', "") // Fast TLD extraction without creating a list
        // For "example." the outer dots were already trimmed in check, so this empty case is only
        // reached when extractTld gets an untrimmed host.
        return if (tld.isNotEmpty()) ".$tld" else null
    }
}
