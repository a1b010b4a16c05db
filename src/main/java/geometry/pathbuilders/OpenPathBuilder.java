/*
 * Closes the current subpath, moves to (endX, endY), then adds a horizontal line offset by
 * controlPoint, leaving the new subpath open.
 */
package geometry.pathbuilders;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class OpenPathBuilder {
    public static void buildOpenPath(PathBuilder builder, float endX, float endY, float controlPoint) {
        builder.close();
        builder.moveTo(endX, endY);
        builder.horizontalLineToRelative(controlPoint);
    }
}
