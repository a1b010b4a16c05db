package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ZigzagPath {
    /**
     * Four calls in a fixed alternating order, verticalLineTo/horizontalLineToRelative/verticalLineToRelative/horizontalLineToRelative. It does not end with close.
     */
    public static void appendZigzag(PathBuilder pathBuilder, float y1, float x1, float y2, float x2) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
