package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class HorizontalArcPath {
    /**
     * Appends horizontalLineToRelative, verticalLineTo and horizontalLineTo to the caller's path, then close.
     */
    public static void appendHorizontalArc(PathBuilder path, float size, float corner, float spread) {
        path.horizontalLineToRelative((float) size);
        path.verticalLineTo((float) corner);
        path.horizontalLineTo((float) spread);
        path.close();
    }
}
