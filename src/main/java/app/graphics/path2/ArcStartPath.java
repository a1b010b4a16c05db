package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcStartPath {
    /**
     * Appends in place in the order verticalLineTo, horizontalLineToRelative, verticalLineToRelative. It does not call close, so the path is left open.
     */
    public static void appendArcStart(PathBuilder path, float width, float corner, float offset) {
        path.verticalLineTo((float) width);
        path.horizontalLineToRelative((float) corner);
        path.verticalLineToRelative((float) offset);
    }
}
