package models

/**
 * Audio level of one member at one moment; level runs from 0 (silent) upward.
 */
data class AudioLevelInfo(
    val memberId: String,
    val level: Float
)
