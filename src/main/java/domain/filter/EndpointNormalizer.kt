package domain.filter

import java.util.Locale

/**
 * Normalizes endpoints.
 * Handles URL parsing, dynamic segment detection, and path normalization.
 *
 */
class EndpointNormalizer(
    private val config: TrackingConfig,
    private val segmentDetector: PathSegmentDetector = PathSegmentDetector(config),
    private val domainFilter: DomainFilter = DomainFilter(config.domainFilterConfig)
) {

    companion object {
        const val WILDCARD = "*"
        private val placeholderPattern = "\\{[^}]+\\}".toRegex()
    }

    // Pre-compiled ignore patterns, built on first use
    private val compiledIgnorePatterns by lazy {
        config.ignoredEndpoints.map { pattern ->
            val normalized = pattern
                .removePrefix("/")
                .removeSuffix("/")
                .replace(placeholderPattern, WILDCARD) // Convert {param} to wildcard

            when {
                normalized.endsWith("**") -> PathMatcher.PrefixPathMatcher(
                    normalized.dropLast(2).removeSuffix("/")
                )
                // Each wildcard matches exactly one non-empty segment; other regex metacharacters
                // in the pattern are not escaped, so a "." matches any character.
                normalized.contains(WILDCARD) -> PathMatcher.RegexPathMatcher(
                    Regex(normalized.replace(WILDCARD, "[^/]+"))
                )
                else -> PathMatcher.ExactPathMatcher(normalized)
            }
        }
    }

    /**
     * Both suffixes are stripped in turn, so "api.*" and "api*" both become the prefix "api".
     */
    private val compiledDomainGroups by lazy {
        config.domainGroups.map { pattern ->
            DomainGroupPattern(
                prefix = pattern.removeSuffix(".*").removeSuffix("*"),  // Strip trailing wildcard
                groupedName = pattern
            )
        }
    }

    /**
     * Normalize a URL into a NormalizedEndpoint with separate endpoint and domain.
     */
    fun normalize(url: String): NormalizedEndpoint {
        val parsed = parseUrl(url)

        // Apply domain filter
        val result = domainFilter.check(parsed.hostname)
        // Domain filtering runs before the ignore check, so a filtered host reports "Domain
        // filtered" even when its path is also ignored.
        if (!result.isAllowed) {
            return parsed.ignore("Domain filtered")
        }

        // Check if endpoint should be completely ignored
        if (isIgnoredEndpoint(parsed.path)) {
            return parsed.ignore("Endpoint ignored")
        }

        // Normalize path to get endpoint (path with dynamic segments)
        val endpoint = normalizePath(parsed.path)

        // Get domain group name
        val domainGroupName = normalizeDomain(parsed.hostname)

        // Return normalized endpoint with separate domain
        return parsed.normalize(endpoint, domainGroupName)
    }

    /**
     * Normalize domain using configured domain groups.
     * Returns the matching group's name, or the hostname itself.
     * Returns the hostname unchanged if it is null or empty.
     */
    private fun normalizeDomain(hostname: String?): String? {
        // Handle null or empty
        if (hostname.isNullOrEmpty()) return hostname

        // Matching is done on the lowercased host, but the original casing is returned when no
        // group name is given.
        val host = hostname.lowercase(Locale.ROOT)

        // Try custom domain groups first
        for (group in compiledDomainGroups) {
            if (group.matchesHost(host)) {
                return group.groupedName ?: hostname
            }
        }

        return hostname
    }

    /**
     * Normalize a URL path to a template using configured dynamic patterns.
     * Returns the trimmed path if no pattern matches and segment detection is disabled.
     */
    fun normalizePath(path: String): String {
        // A path of "/" becomes empty after the suffix is removed, so the check below catches it;
        // "//" still reaches the split.
        val trimmed = path.trim().removeSuffix("/")
        if (trimmed.isEmpty() || trimmed == "/") return "/"

        // A path such as "/a//b" yields an empty middle segment, which the detector and patterns
        // see as-is.
        val segments = trimmed.removePrefix("/").split("/")

        // First: Check dynamic patterns (highest precedence)
        for (pattern in config.dynamicPatterns) {
            // The first matching pattern in configuration order wins, so overlapping patterns
            // should be listed most specific first.
            val matched = pattern.matchPath(segments)
            if (matched != null) {
                return matched
            }
        }

        // Second: Apply segment-based detection if enabled
        if (!config.enabled) {
            return trimmed  // Just return trimmed path unchanged
        }

        // Use segment classification
        val normalized = segments.joinToString("/") { seg ->
            val classification = segmentDetector.classify(seg)
            if (classification.isDynamic()) WILDCARD else seg
        }
        return "/$normalized"
    }

    /**
     * Parse URL into components.
     */
    private fun parseUrl(url: String): ParsedUrl {
        // A leading slash means no host, so "//host/path" is also parsed as a relative path.
        if (url.startsWith("/")) {
            return parseRelativeUrl(url)
        }

        var remaining = url

        // Extract scheme
        val schemeIdx = url.indexOf("://")
        // A schemeIdx of zero, as in "://x", is treated as no scheme and the whole string is kept
        // as the host part.
        val scheme = if (schemeIdx > 0) url.substring(0, schemeIdx) else null
        if (schemeIdx > 0) {
            remaining = url.substring(schemeIdx + 3)
        }

        // Extract host and path using a single scan; the host ends at the first "/" or "?"
        val firstSlash = remaining.indexOfFirst { it == '/' || it == '?' }
        val hostWithPort = if (firstSlash > 0) remaining.substring(0, firstSlash) else remaining
        var pathAndQuery = if (firstSlash > 0) remaining.substring(firstSlash) else "/"
        if (pathAndQuery.startsWith("?")) pathAndQuery = "/$pathAndQuery"

        // Split hostname and port using single lastIndexOf call
        val (hostname, port) = splitHostPort(hostWithPort)

        // Split path and query using single indexOf call
        val (path, query) = splitQuery(pathAndQuery)

        return ParsedUrl(
            scheme = scheme,
            hostname = hostname.ifEmpty { null },
            port = port,
            path = path,
            query = query
        )
    }

    private fun splitHostPort(hostWithPort: String): Pair<String, Int?> {
        val portSep = hostWithPort.lastIndexOf(":")
        // The "]" check keeps an IPv6 literal like "[::1]" whole, while "[::1]:80" splits into
        // "[::1]" and 80. A non-numeric port gives null but is still cut from the host.
        return if (portSep > 0 && !hostWithPort.substring(portSep + 1).contains("]")) {
            hostWithPort.substring(0, portSep) to
                    hostWithPort.substring(portSep + 1).toIntOrNull()
        } else {
            hostWithPort to null
        }
    }

    private fun splitQuery(path: String): Pair<String, String?> {
        val queryIdx = path.indexOf("?")
        return if (queryIdx >= 0) {
            // A bare "?" gives a null query instead of an empty one.
            path.substring(0, queryIdx) to path.substring(queryIdx + 1).ifEmpty { null }
        } else {
            path to null
        }
    }

    private fun parseRelativeUrl(url: String): ParsedUrl {

        val (path, query) = splitQuery(url)
        return ParsedUrl(
            scheme = null,
            hostname = null,
            port = null,
            path = path,
            query = query
        )
    }

    /**
     * The slashes are trimmed the same way as the compiled patterns, so "/health/" matches an
     * ignored "health".
     */
    private fun isIgnoredEndpoint(path: String): Boolean {
        val normalized = path
            .removePrefix("/")
            .removeSuffix("/")

        return compiledIgnorePatterns.any { pattern ->
            pattern.matches(normalized)
        }
    }
}
