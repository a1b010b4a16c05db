package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CubicCornerPath {
    /**
     * Mutates the given path in place. The call order verticalLineTo, horizontalLineToRelative, verticalLineToRelative, horizontalLineTo, close is significant and then ends
     * with close.
     */
    public static void appendCubicCorners(PathBuilder path, float offset, float dimension, float radius, float width) {
        path.verticalLineTo((float) offset);
        path.horizontalLineToRelative((float) dimension);
        path.verticalLineToRelative((float) radius);
        path.horizontalLineTo((float) width);
        path.close();
    }
}
