package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CubicPathFactory {

    /**
     * Starts a new builder with moveTo(length, x) and then appends three segments.
     */
    public static PathBuilder createPath(float length, float x, float shape, float i, float type) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(length, x);
        builder.verticalLineTo(shape);
        builder.horizontalLineTo(i);
        builder.verticalLineToRelative(type);
        return builder;
    }
}
