package app.media.trimmer

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class BrushColorScheme(
    val backgroundColor:Color,
    val sliderColor:Color,
    val handleColor:Color,
    val progressColor:Color
){
    // All four colours take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match keeps equality symmetric with any subclass.
        if (javaClass != other?.javaClass) return false
        other as BrushColorScheme
        if (backgroundColor != other.backgroundColor) return false
        if (sliderColor != other.sliderColor) return false
        if (handleColor != other.handleColor) return false
        if (progressColor != other.progressColor) return false
        return true
    }

    /**
     * Hashes the same four fields equals compares, so equal schemes share a hash code.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + sliderColor.hashCode()
        result = 31 * result + handleColor.hashCode()
        result = 31 * result + progressColor.hashCode()
        return result
    }
}
