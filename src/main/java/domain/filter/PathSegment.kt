package domain.filter

/**
 * StaticSegment keeps the literal segment text; DynamicSegment keeps only a placeholder in its place.
 */
sealed class PathSegment {
    data class StaticSegment(val value: String) : PathSegment()
    data class DynamicSegment(val placeholder: String) : PathSegment()
}
