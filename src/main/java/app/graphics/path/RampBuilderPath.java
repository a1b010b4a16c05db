package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RampBuilderPath {
    /**
     * Returns a new builder with moveTo(x1, y1), verticalLineTo(y2) and lineToRelative(x2, y3). No close is called.
     */
    public static PathBuilder buildRampPath(float x1, float y1, float y2, float x2, float y3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.lineToRelative(x2, y3);
        return pathBuilder;
    }
}
