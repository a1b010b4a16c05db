package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class DiagonalPath {
    /**
     * Appends to the caller's builder. It starts with moveTo(x1, y1) and does not end with close.
     */
    public static void appendDiagonal(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.moveTo(x1, y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.verticalLineToRelative(y2);
    }
}
