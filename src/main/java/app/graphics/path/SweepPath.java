package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SweepPath {
    /**
     * lineTo(x1, y1), verticalLineTo, then horizontalLineTo. It does not end with close.
     */
    public static void appendSweep(PathBuilder pathBuilder, float x1, float y1, float y2, float x2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineTo(x2);
    }
}
