package app.colors

import android.graphics.Color
import com.zoho.shapes.ColorProtos

/**
 * The whiteboard editor's preset colours, each as hue, saturation and brightness in 0..1 (the HSB
 * model the shapes store). The last preset is the default colour of inserted shapes and strokes.
 */
object ColorPalette {
    val hsvPresets: List<List<Float>> = listOf(
        listOf(0f, 0f, 0f),          // black
        listOf(0f, 0f, 0.6f),        // grey
        listOf(0f, 0.85f, 0.9f),     // red
        listOf(0.09f, 0.9f, 1f),     // orange
        listOf(0.15f, 0.9f, 1f),     // yellow
        listOf(0.36f, 0.75f, 0.7f),  // green
        listOf(0.58f, 0.8f, 0.9f),   // blue
    )

    fun colorThemes(): List<List<Float>> = hsvPresets

    /** The presets as colours with their red, green and blue components (0..255). */
    fun colors(): List<ColorProtos.Color> = hsvPresets.map { hsb ->
        val argb = Color.HSVToColor(floatArrayOf(hsb[0] * 360f, hsb[1], hsb[2]))
        ColorProtos.Color.newBuilder()
            .addAllRgb(listOf(Color.red(argb), Color.green(argb), Color.blue(argb)))
            .build()
    }
}
