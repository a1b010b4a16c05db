package domain.filter

/**
 * Sealed class hierarchy for path matching strategies.
 */
sealed class PathMatcher {

    /**
     * Exact string match.
     */
    class ExactPathMatcher(
        private val pattern: String,
    ) : PathMatcher() {
        /**
         * Case-sensitive and whole-string; a trailing slash makes a different path.
         */
        override fun matches(path: String): Boolean = pattern == path
    }

    /** Prefix matching for paths with a common base. */
    class PrefixPathMatcher(
        private val prefix: String,
    ) : PathMatcher() {
        /**
         * Plain string prefix, so "/api" also matches "/apix", not only "/api/...".
         */
        override fun matches(path: String): Boolean = path.startsWith(prefix)
    }

    /** Matches when the whole path matches the regex. */
    class RegexPathMatcher(
        private val regex: Regex,
    ) : PathMatcher() {
        /**
         * Regex.matches needs the whole path to match, so a pattern without anchors still cannot
         * match just part of it.
         */
        override fun matches(path: String): Boolean = regex.matches(path)
    }


    /**
     * Test if the given path matches this matcher's pattern.
     */
    abstract fun matches(path: String): Boolean
}
