package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CubicCornerPath {
    /**
     * Mutates the given path in place. The call order s, h, t, g, c is significant and then ends
     * with c.
     */
    public static void appendCubicCorners(PathBuilder path, float offset, float dimension, float radius, float width) {
        path.verticalLineTo((float) offset);
        path.horizontalLineToRelative((float) dimension);
        path.verticalLineToRelative((float) radius);
        path.horizontalLineTo((float) width);
        path.close();
    }
}
