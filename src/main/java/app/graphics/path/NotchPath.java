package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class NotchPath {
    /**
     * Appends h, then i, then h. It does not end with c.
     */
    public static void appendNotch(PathBuilder pathBuilder, float x1, float x2, float y, float x3) {
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.lineTo(x2, y);
        pathBuilder.horizontalLineToRelative(x3);
    }
}
