package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ClosedArcPath {
    /**
     * Calls verticalLineTo, then close, then moveTo on corner and spread, leaving the new run open.
     */
    public static void appendClosedArc(PathBuilder path, float dimension, float corner, float spread) {
        path.verticalLineTo((float) dimension);
        path.close();
        path.moveTo((float) corner, (float) spread);
    }
}
