package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SplitCurvePath {
    /**
     * close comes between verticalLineTo(y1) and moveTo(x1, y2), and horizontalLineToRelative(x2) follows last.
     */
    public static void appendSplitCurve(PathBuilder pathBuilder, float y1, float x1, float y2, float x2) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.close();
        pathBuilder.moveTo(x1, y2);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
