package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SpiralPath {
    /**
     * Returns a new builder with moveTo(x1, y1), verticalLineToRelative, horizontalLineTo and verticalLineTo. No close is called.
     */
    public static PathBuilder buildSpiral(float x1, float y1, float y2, float x2, float y3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineTo(y3);
        return pathBuilder;
    }
}
