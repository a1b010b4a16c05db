package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LinePathFactory {

    /**
     * moveTo comes first to start the path; lineTo takes two arguments.
     */
    public static PathBuilder createPath(float size, float count, float shape, float type, float i) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(size, count);
        builder.lineTo(shape, type);
        builder.horizontalLineToRelative(i);
        return builder;
    }
}
