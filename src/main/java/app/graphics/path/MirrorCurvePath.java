package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class MirrorCurvePath {
    /**
     * Appends to the caller's builder in place. The order is fixed: verticalLineTo, horizontalLineTo, verticalLineTo, then close last.
     */
    public static void appendMirrorCurve(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }
}
