package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TriangleBuilderPath {
    /**
     * Returns a new builder with moveTo(x1, y) and horizontalLineToRelative(x2). No close is called.
     */
    public static PathBuilder buildTriangle(float x1, float y, float x2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y);
        pathBuilder.horizontalLineToRelative(x2);
        return pathBuilder;
    }
}
