package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BendPath {
    /**
     * Appends horizontalLineToRelative, then lineTo on factor and size, then horizontalLineTo. It does not call close.
     */
    public static void appendBend(PathBuilder path, float corner, float factor, float size, float radius) {
        path.horizontalLineToRelative((float) corner);
        path.lineTo((float) factor, (float) size);
        path.horizontalLineTo((float) radius);
    }
}
