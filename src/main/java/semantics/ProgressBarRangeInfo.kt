package semantics

data class ProgressBarRangeInfo(
    val current: Float,
    val range: ClosedFloatingPointRange<Float>,
    val steps: Int = 0
) {
    init {
        // With NaN, the == check in equals would make an instance unequal to itself.
        require(!current.isNaN()) { "current must not be NaN" }
    }

    // Compares current with ==, not by Float.compare.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false
        // Under ==, 0.0f and -0.0f count as equal.
        if (current != other.current) return false
        if (range != other.range) return false
        return steps == other.steps
    }

    // Kept consistent with equals: 0.0f and -0.0f hash alike.
    override fun hashCode(): Int {
        var result = (if (current == 0f) 0f else current).hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + steps
        return result
    }

    companion object {
        /**
         * Represents an indeterminate [ProgressBarRangeInfo] where the progress bar has no or
         * unknown progress.
         */
        val Indeterminate = ProgressBarRangeInfo(0f, 0f..0f)
    }
}
