package meeting.util2

import kotlin.random.Random

/**
 * An opaque ARGB colour with random red, green and blue, as a Long for a Compose Color; each
 * knocking participant draws its avatar background from it.
 */
fun randomColor(): Long = 0xFF000000L or Random.nextLong(0x1000000L)
