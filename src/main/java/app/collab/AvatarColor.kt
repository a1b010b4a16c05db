/*
 * Holds a display name and an RGB color fixed at construction from a seeded generator; a second
 * method draws a random vivid color in HSV space.
 */
package app.collab

import android.graphics.Color
import java.util.Random

class AvatarColor(val displayName: String) {
    val color: Int

    init {
        color = seededColor()
    }

    fun seededColor(): Int {
        // The seed is fixed, so every call and every instance gives the same color, each channel
        // in 0..127.
        val random = Random(128L)
        return Color.rgb(random.nextInt(128), random.nextInt(128), random.nextInt(128))
    }

    fun randomHsvColor(): Int {
        val random = Random()
        // Hue 0..360, saturation 1, and value from 0.6 up to 1.0; for example, nextFloat 0.5 gives
        // 0.8.
        return Color.HSVToColor(floatArrayOf(
            random.nextFloat() * 360.0f,
            1.0f,
            MIN_BRIGHTNESS + (1.0f - MIN_BRIGHTNESS) * random.nextFloat(),
        ))
    }

    companion object {
        const val MIN_BRIGHTNESS: Float = 0.6f
    }
}
