package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurveJoinPath {
    /**
     * Mutates the path in the order verticalLineToRelative, two-argument lineToRelative, horizontalLineToRelative. It does not end with close.
     */
    public static void appendCurveJoin(PathBuilder path, float corner, float width, float scale, float spread) {
        path.verticalLineToRelative((float) corner);
        path.lineToRelative((float) width, (float) scale);
        path.horizontalLineToRelative((float) spread);
    }
}
