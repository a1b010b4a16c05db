package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcLinePath {
    /**
     * Appends g, then i with scale and factor, then c.
     */
    public static void appendArcLine(PathBuilder path, float offset, float scale, float factor) {
        path.horizontalLineTo((float) offset);
        path.lineTo((float) scale, (float) factor);
        path.close();
    }
}
