package fadealpha

/**
 * An alpha that fades between transparent (0) and opaque (1); AnimatedAlpha animates it.
 */
internal interface FadeAlpha {
    val alpha: Float

    val isRunning: Boolean

    suspend fun fadeIn()

    suspend fun fadeOut()

    suspend fun snapTo(value: Float)
}
