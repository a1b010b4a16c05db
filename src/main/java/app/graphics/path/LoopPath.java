/*
 * Every step is relative to the current point. For example, from (0,0) with 2, 3, -2, 1 the pen
 * reaches (2,0), (2,3), then (0,4) before closing.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LoopPath {
    /**
     * horizontalLineToRelative, verticalLineToRelative, lineToRelative(x2, y2), then close last.
     */
    public static void appendLoop(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.lineToRelative(x2, y2);
        pathBuilder.close();
    }
}
