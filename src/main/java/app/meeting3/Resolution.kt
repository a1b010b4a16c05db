package app.meeting3

/**
 * Upstream video resolutions of a simulcast profile; each belongs to one simulcast level.
 */
enum class Resolution(val level: Level2) {
    RES_720P(Level2.HIGH),
    RES_480P(Level2.MEDIUM),
    RES_240P(Level2.LOW);

    enum class Level2 {
        LOW,
        MEDIUM,
        HIGH
    }
}
