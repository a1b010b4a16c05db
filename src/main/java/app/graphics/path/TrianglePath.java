package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TrianglePath {
    /**
     * close comes after verticalLineToRelative(y1), and moveTo(x, y2) is the final call.
     */
    public static void appendClosedTriangle(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.close();
        pathBuilder.moveTo(x, y2);
    }
}
