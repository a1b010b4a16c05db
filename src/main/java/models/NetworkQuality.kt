package models

/**
 * Quality of a member's connection as the media server reports it.
 */
enum class NetworkQuality {
    UNKNOWN,
    GOOD,
    AVERAGE,
    POOR
}
