package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SweepPathFactory {
    /**
     * Returns a new path: moveTo, then lineToRelative on suffix and size, then verticalLineTo. The path is not closed.
     */
    public static PathBuilder createSweepPath(float factor, float length, float suffix, float size, float offset) {
        PathBuilder path = new PathBuilder();
        path.moveTo((float) factor, (float) length);
        path.lineToRelative((float) suffix, (float) size);
        path.verticalLineTo((float) offset);
        return path;
    }
}
