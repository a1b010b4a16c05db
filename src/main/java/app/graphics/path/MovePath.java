package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class MovePath {
    /**
     * Returns a new builder holding only moveTo(x, y).
     */
    public static PathBuilder buildMove(float x, float y) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        return pathBuilder;
    }
}
