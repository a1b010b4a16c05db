package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StarPath {
    /**
     * Returns a new builder with moveTo, then horizontalLineToRelative(x2), then lineTo(x3, y2). No close is called.
     */
    public static PathBuilder buildStar(float x1, float y1, float x2, float x3, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.lineTo(x3, y2);
        return pathBuilder;
    }
}
