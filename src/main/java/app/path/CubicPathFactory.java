package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CubicPathFactory {

    /**
     * Starts a new builder with moveTo(startX, startY) and then appends three segments.
     */
    public static PathBuilder createPath(float startX, float startY, float y, float x, float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
        return builder;
    }
}
