/*
 * Closes the builder's current subpath and moves to the start point, then draws a relative
 * horizontal line followed by a relative vertical line.
 */
package geometry.pathbuilders;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcPathBuilder {
    public static void buildArcPath(PathBuilder builder, float startX, float startY, float endX, float endY) {
        builder.close();
        builder.moveTo(startX, startY);
        // endX and endY are offsets, not coordinates: from (2, 3) with endX 4 and endY 5, the path
        // ends at (6, 8).
        builder.horizontalLineToRelative(endX);
        builder.verticalLineToRelative(endY);
    }
}
