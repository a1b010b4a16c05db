package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TailPath {
    /**
     * close is called before anything else, then moveTo(x1, y) and horizontalLineToRelative(x2).
     */
    public static void appendTail(PathBuilder pathBuilder, float x1, float y, float x2) {
        pathBuilder.close();
        pathBuilder.moveTo(x1, y);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
