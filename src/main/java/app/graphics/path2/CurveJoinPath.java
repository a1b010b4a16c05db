package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurveJoinPath {
    /**
     * Mutates the path in the order t, two-argument j, h. It does not end with c.
     */
    public static void appendCurveJoin(PathBuilder path, float corner, float width, float scale, float spread) {
        path.verticalLineToRelative((float) corner);
        path.lineToRelative((float) width, (float) scale);
        path.horizontalLineToRelative((float) spread);
    }
}
