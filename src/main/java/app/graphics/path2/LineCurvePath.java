package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LineCurvePath {
    /**
     * Mutates in place in the order horizontalLineToRelative, verticalLineToRelative, then the two-argument lineToRelative. It does not end with close.
     */
    public static void appendLineCurve(PathBuilder path, float corner, float depth, float spread, float opacity) {
        path.horizontalLineToRelative((float) corner);
        path.verticalLineToRelative((float) depth);
        path.lineToRelative((float) spread, (float) opacity);
    }
}
