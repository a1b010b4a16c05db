package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class QuadCornerPath {
    /**
     * Appends to the caller's path in place. The two-argument lineToRelative comes before horizontalLineTo and the closing close.
     */
    public static void appendQuadCorners(PathBuilder path, float height, float corner, float spread) {
        path.lineToRelative((float) height, (float) corner);
        path.horizontalLineTo((float) spread);
        path.close();
    }
}
