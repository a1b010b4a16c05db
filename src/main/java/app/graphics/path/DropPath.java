/*
 * Mixes one absolute step and two relative ones: x1 sets the x coordinate outright, while y and x2
 * are added to the current point.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class DropPath {
    /**
     * horizontalLineTo, verticalLineToRelative, horizontalLineToRelative, with no closing close.
     */
    public static void appendDrop(PathBuilder pathBuilder, float x1, float y, float x2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineToRelative(y);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
