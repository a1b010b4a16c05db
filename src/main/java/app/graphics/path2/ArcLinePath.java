package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcLinePath {
    /**
     * Appends horizontalLineTo, then lineTo with scale and factor, then close.
     */
    public static void appendArcLine(PathBuilder path, float offset, float scale, float factor) {
        path.horizontalLineTo((float) offset);
        path.lineTo((float) scale, (float) factor);
        path.close();
    }
}
