package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class QuadPathFactory {

    /**
     * Starts with moveTo, then lineToRelative with two arguments, then horizontalLineTo.
     */
    public static PathBuilder createPath(float count, float size, float i, float x, float count1) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(count, size);
        builder.lineToRelative(i, x);
        builder.horizontalLineTo(count1);
        return builder;
    }
}
