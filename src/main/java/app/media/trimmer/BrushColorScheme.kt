package app.media.trimmer

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class BrushColorScheme(
    val borderColor:Color,
    val fillColor:ULong,
    val textColor:ULong,
    val iconColor:Long
){
    // iconColor takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match keeps equality symmetric with any subclass.
        if (javaClass != other?.javaClass) return false
        other as BrushColorScheme
        if (borderColor != other.borderColor) return false
        if (fillColor != other.fillColor) return false
        if (textColor != other.textColor) return false
        return true
    }

    /**
     * Hashes the same three fields equals compares, so equal schemes share a hash code even when
     * iconColor differs.
     */
    override fun hashCode(): Int {
        var result = borderColor.hashCode()
        result = 31 * result + fillColor.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }
}
