package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ClosedCurvePath {
    /**
     * Calls h, then c, then k, so the path ends open after the k.
     */
    public static void appendClosedCurve(PathBuilder path, float width, float corner, float spread) {
        path.horizontalLineToRelative((float) width);
        path.close();
        path.moveTo((float) corner, (float) spread);
    }
}
