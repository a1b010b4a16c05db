package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class NotchPath {
    /**
     * Appends horizontalLineToRelative, then lineTo, then horizontalLineToRelative. It does not end with close.
     */
    public static void appendNotch(PathBuilder pathBuilder, float x1, float x2, float y, float x3) {
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.lineTo(x2, y);
        pathBuilder.horizontalLineToRelative(x3);
    }
}
