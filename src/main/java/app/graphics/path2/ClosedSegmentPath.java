package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ClosedSegmentPath {
    /**
     * Calls close after horizontalLineTo. Then moveTo and horizontalLineToRelative follow on the same path, which stays open.
     */
    public static void appendClosedSegment(PathBuilder path, float radius, float corner, float circle, float spread) {
        path.horizontalLineTo((float) radius);
        path.close();
        path.moveTo((float) corner, (float) circle);
        path.horizontalLineToRelative((float) spread);
    }
}
