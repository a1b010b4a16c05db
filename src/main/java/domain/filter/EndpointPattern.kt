package domain.filter

/**
 * Represents an endpoint pattern parsed into path segments (static or dynamic).
 */
data class EndpointPattern(
    val segments: List<PathSegment>,
    val originalPattern: String
) {
    /**
     * Check if path matches pattern and return normalized path.
     *
     * @param pathSegments Path split into segments
     * @return Normalized path if matched, null otherwise
     */
    fun matchPath(pathSegments: List<String>): String? {
        // Only paths with the same segment count can match; there is no multi-segment wildcard.
        if (pathSegments.size != segments.size) return null

        val result = segments.mapIndexed { index, pattern ->
            val pathSeg = pathSegments[index]
            when (pattern) {
                is PathSegment.StaticSegment -> {
                    // Case-insensitive match
                    if (pattern.value.equals(pathSeg, ignoreCase = true)) {
                        // The pattern's casing is returned, so "/Shop" matched by "shop"
                        // normalizes to "/shop".
                        pattern.value
                    } else {
                        // This is a non-local return from matchPath, so the first mismatching
                        // segment stops the mapping.
                        return null
                    }
                }
                is PathSegment.DynamicSegment -> "*"
            }
        }

        // Every dynamic segment becomes "*", the same marker used by segment detection, so both
        // paths give the same template.
        return "/${result.joinToString("/")}"
    }

    companion object {
        private val placeholderPattern = "\\{[^}]+\\}".toRegex()

        /**
         * Parse a pattern string into an EndpointPattern.
         *
         * @param pattern Pattern string (e.g., "/shop/products/{id}")
         * @return Parsed EndpointPattern
         */
        fun parse(pattern: String): EndpointPattern {

            // "/" or "" parses to a single empty static segment, which matches only a path made of
            // one empty segment.
            val segments = pattern.trim()
                .removePrefix("/")
                .removeSuffix("/")
                .split("/")
                .map { segment ->
                    if (segment.contains(placeholderPattern)) {
                        // The whole segment is dynamic if it holds any placeholder, so "v{n}"
                        // becomes dynamic; the name keeps "v{n" because only a matched pair around
                        // the whole segment is removed.
                        PathSegment.DynamicSegment(segment.removeSurrounding("{", "}"))
                    } else {
                        PathSegment.StaticSegment(segment)
                    }
                }

            return EndpointPattern(segments, pattern)
        }
    }
}
