package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class JoinedPath {
    /**
     * Appends lineToRelative on depth and radius, then horizontalLineTo and verticalLineTo, and leaves the path open.
     */
    public static void appendJoinedPath(PathBuilder path, float depth, float radius, float offset, float scale) {
        path.lineToRelative((float) depth, (float) radius);
        path.horizontalLineTo((float) offset);
        path.verticalLineTo((float) scale);
    }
}
