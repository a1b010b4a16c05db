package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class QuadPathFactory {

    /**
     * Starts with moveTo, then lineToRelative with two arguments, then horizontalLineTo.
     */
    public static PathBuilder createPath(float startX, float startY, float dx, float dy, float x) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineToRelative(dx, dy);
        builder.horizontalLineTo(x);
        return builder;
    }
}
