package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BendPath {
    /**
     * Appends h, then i on factor and size, then g. It does not call c.
     */
    public static void appendBend(PathBuilder path, float corner, float factor, float size, float radius) {
        path.horizontalLineToRelative((float) corner);
        path.lineTo((float) factor, (float) size);
        path.horizontalLineTo((float) radius);
    }
}
