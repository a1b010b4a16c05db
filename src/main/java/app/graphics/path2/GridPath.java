package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GridPath {
    /**
     * Calls horizontalLineTo, moveTo and horizontalLineTo again in parameter order. It does not call close.
     */
    public static void appendGrid(PathBuilder path, float suffix, float length, float size, float scale) {
        path.horizontalLineTo((float) suffix);
        path.moveTo((float) length, (float) size);
        path.horizontalLineTo((float) scale);
    }
}
