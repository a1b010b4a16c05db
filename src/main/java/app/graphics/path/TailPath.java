package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TailPath {
    /**
     * c is called before anything else, then k(x1, y) and h(x2).
     */
    public static void appendTail(PathBuilder pathBuilder, float x1, float y, float x2) {
        pathBuilder.close();
        pathBuilder.moveTo(x1, y);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
