package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ZigzagPath {
    /**
     * Alternates horizontalLineToRelative and verticalLineTo twice, with the arguments in parameter order, then calls close.
     */
    public static void appendZigzag(PathBuilder path, float factor, float width, float opacity, float dimension) {
        path.horizontalLineToRelative((float) factor);
        path.verticalLineTo((float) width);
        path.horizontalLineToRelative((float) opacity);
        path.verticalLineTo((float) dimension);
        path.close();
    }
}
