package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurveLinePath {
    /**
     * Mutates the path in the order horizontalLineTo, verticalLineToRelative, lineTo, then finishes with close.
     */
    public static void appendCurveLine(PathBuilder path, float dimension, float size, float offset, float factor) {
        path.horizontalLineTo((float) dimension);
        path.verticalLineToRelative((float) size);
        path.lineTo((float) offset, (float) factor);
        path.close();
    }
}
