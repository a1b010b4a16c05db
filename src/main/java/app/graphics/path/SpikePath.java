/*
 * Two relative segments, then close. From (0,0) with x1=4, x2=-2, y=3 the pen reaches (4,0), then
 * (2,3).
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SpikePath {
    /**
     * horizontalLineToRelative(x1), lineToRelative(x2, y), then close last.
     */
    public static void appendSpike(PathBuilder pathBuilder, float x1, float x2, float y) {
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.lineToRelative(x2, y);
        pathBuilder.close();
    }
}
