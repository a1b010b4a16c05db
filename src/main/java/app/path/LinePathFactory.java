package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LinePathFactory {

    /**
     * moveTo comes first to start the path; lineTo takes two arguments.
     */
    public static PathBuilder createPath(float startX, float startY, float x, float y, float dx) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(dx);
        return builder;
    }
}
