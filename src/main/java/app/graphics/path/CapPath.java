package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CapPath {
    /**
     * Starts with moveTo(x1, y1), then verticalLineTo(y2) and horizontalLineTo(x2). It does not end with close.
     */
    public static void appendCap(PathBuilder pathBuilder, float x1, float y1, float y2, float x2) {
        pathBuilder.moveTo(x1, y1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineTo(x2);
    }
}
