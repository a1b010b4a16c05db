package domain.filter

class PathSegmentDetector(private val config: TrackingConfig) {

    companion object {
        /**
         * Up to 20 digits, so "123" is NUMERIC_ID but a 21-digit run falls through to STATIC.
         */
        private val NUMERIC_ID_PATTERN = "^\\d{1,20}$".toRegex()
        /**
         * Hyphenated 8-4-4-4-12 hex form only; an unhyphenated 32-character hex string is STATIC.
         */
        private val UUID_PATTERN       = "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$".toRegex()
        // JWT segments contain two dots and only URL-safe base64 characters.
        private val JWT_PATTERN        = "^[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+$".toRegex()
    }

    /**
     * Preserved segments are checked first, so "123" listed there stays STATIC rather than
     * NUMERIC_ID.
     */
    fun classify(segment: String): IdentifierKind {
        // Priority 1: named preserved segment (case-insensitive)
        if (config.preservedSegments.any { it.equals(segment, ignoreCase = true) }) {
            return IdentifierKind.STATIC
        }
        // Priority 2: numeric ID
        if (NUMERIC_ID_PATTERN.matches(segment)) return IdentifierKind.NUMERIC_ID
        // Priority 3: UUID / GUID
        if (UUID_PATTERN.matches(segment)) return IdentifierKind.UUID
        // Priority 4: JWT token
        if (JWT_PATTERN.matches(segment)) return IdentifierKind.JWT
        // Priority 5: unrecognised → treat as static
        return IdentifierKind.STATIC
    }
}
