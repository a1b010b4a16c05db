package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TrianglePath {
    /**
     * c comes after t(y1), and k(x, y2) is the final call.
     */
    public static void appendClosedTriangle(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.close();
        pathBuilder.moveTo(x, y2);
    }
}
