package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcSegmentPath {
    /**
     * Calls close in the middle, so the moveTo and verticalLineToRelative after it belong to a new run on the same path.
     */
    public static void appendArcSegment(PathBuilder path, float factor, float width, float length, float spread) {
        path.verticalLineTo((float) factor);
        path.close();
        path.moveTo((float) width, (float) length);
        path.verticalLineToRelative((float) spread);
    }
}
