/*
 * Starts a fresh builder at absolute (x1, y) and adds a relative horizontal line that is left
 * open. For example, x1=2 and x2=3 end at (5, y).
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class WeightedPath {
    /**
     * stackStrategy and tabGravity are never read.
     */
    public static PathBuilder buildWeightedPath(androidx.compose.ui.graphics.StrokeCap.Companion stackStrategy,
            androidx.compose.ui.graphics.StrokeJoin.Companion tabGravity, float x1, float y, float x2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y);
        pathBuilder.horizontalLineToRelative(x2);
        return pathBuilder;
    }
}
