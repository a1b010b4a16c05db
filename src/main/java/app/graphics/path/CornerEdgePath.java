package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CornerEdgePath {
    /**
     * Starts with moveTo(x1, y1), then horizontalLineTo(x2) and verticalLineTo(y2). It does not end with close.
     */
    public static void appendCorner(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.moveTo(x1, y1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineTo(y2);
    }
}
