package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BlockPath {
    /**
     * verticalLineToRelative, horizontalLineToRelative, then lineToRelative(x2, y2), with no closing close.
     */
    public static void appendBlock(PathBuilder pathBuilder, float y1, float x1, float x2, float y2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.lineToRelative(x2, y2);
    }
}
