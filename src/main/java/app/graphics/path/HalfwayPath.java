package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class HalfwayPath {
    /**
     * Returns a new builder with moveTo(x, y1) followed by verticalLineTo(y2).
     */
    public static PathBuilder buildHalfway(float x, float y1, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y1);
        pathBuilder.verticalLineTo(y2);
        return pathBuilder;
    }
}
