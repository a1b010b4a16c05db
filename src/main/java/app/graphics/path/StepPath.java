/*
 * Both offsets are added to the current point. From (2,2) with x=3, y=-1 the pen reaches (5,2),
 * then (5,1), then closes.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepPath {
    /**
     * horizontalLineToRelative(x), verticalLineToRelative(y), then close.
     */
    public static void appendStep(PathBuilder pathBuilder, float x, float y) {
        pathBuilder.horizontalLineToRelative(x);
        pathBuilder.verticalLineToRelative(y);
        pathBuilder.close();
    }
}
