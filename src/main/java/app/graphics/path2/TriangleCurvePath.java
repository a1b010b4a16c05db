package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TriangleCurvePath {
    /**
     * Appends verticalLineToRelative, horizontalLineToRelative, verticalLineTo in parameter order to the caller's path. It does not call close.
     */
    public static void appendTriangleCurve(PathBuilder path, float width, float corner, float length) {
        path.verticalLineToRelative((float) width);
        path.horizontalLineToRelative((float) corner);
        path.verticalLineTo((float) length);
    }
}
