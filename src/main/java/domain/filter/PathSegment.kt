package domain.filter

/**
 * Static keeps the literal segment text; Dynamic keeps only a placeholder in its place.
 */
sealed class PathSegment {
    data class Static(val value: String) : PathSegment()
    data class Dynamic(val placeholder: String) : PathSegment()
}
