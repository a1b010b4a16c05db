package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LineCurvePath {
    /**
     * Mutates in place in the order h, t, then the two-argument j. It does not end with c.
     */
    public static void appendLineCurve(PathBuilder path, float corner, float depth, float spread, float opacity) {
        path.horizontalLineToRelative((float) corner);
        path.verticalLineToRelative((float) depth);
        path.lineToRelative((float) spread, (float) opacity);
    }
}
