package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class DiagonalBuilderPath {
    /**
     * Returns a new builder with moveTo(x1, y1) followed by lineTo(x2, y2). The call sequence is the same as
     * in CornerPath but without verticalLineToRelative.
     */
    public static PathBuilder buildDiagonalPath(float x1, float y1, float x2, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        return pathBuilder;
    }
}
