package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class QuadCornerPath {
    /**
     * Appends to the caller's path in place. The two-argument j comes before g and the closing c.
     */
    public static void appendQuadCorners(PathBuilder path, float height, float corner, float spread) {
        path.lineToRelative((float) height, (float) corner);
        path.horizontalLineTo((float) spread);
        path.close();
    }
}
