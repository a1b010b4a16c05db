package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LinearPath {
    /**
     * Returns a new builder with moveTo(x1, y1) followed by moveToRelative(x2, y2).
     */
    public static PathBuilder buildLinearPath(float x1, float y1, float x2, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.moveToRelative(x2, y2);
        return pathBuilder;
    }
}
