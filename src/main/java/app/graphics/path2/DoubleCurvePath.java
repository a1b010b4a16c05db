package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class DoubleCurvePath {
    /**
     * Calls t twice, with h between, then g. It does not end with c.
     */
    public static void appendDoubleCurve(PathBuilder path, float width, float corner, float offset, float factor) {
        path.verticalLineToRelative((float) width);
        path.horizontalLineToRelative((float) corner);
        path.verticalLineToRelative((float) offset);
        path.horizontalLineTo((float) factor);
    }
}
