package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ClosedCurvePath {
    /**
     * Calls horizontalLineToRelative, then close, then moveTo, so the path ends open after the moveTo.
     */
    public static void appendClosedCurve(PathBuilder path, float width, float corner, float spread) {
        path.horizontalLineToRelative((float) width);
        path.close();
        path.moveTo((float) corner, (float) spread);
    }
}
