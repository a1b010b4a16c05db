package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurvePathFactory {
    /**
     * Returns a new path: moveTo on size and factor, verticalLineToRelative, then lineToRelative on width and depth. It does not close
     * it.
     */
    public static PathBuilder createCurvePath(float size, float factor, float offset, float width, float depth) {
        PathBuilder path = new PathBuilder();
        path.moveTo((float) size, (float) factor);
        path.verticalLineToRelative((float) offset);
        path.lineToRelative((float) width, (float) depth);
        return path;
    }
}
