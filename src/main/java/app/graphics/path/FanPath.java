package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class FanPath {
    /**
     * Returns a new builder with moveTo, lineTo(x2, y2) and horizontalLineTo(x3). No close is called.
     */
    public static PathBuilder buildFan(float x1, float y1, float x2, float y2, float x3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.horizontalLineTo(x3);
        return pathBuilder;
    }
}
