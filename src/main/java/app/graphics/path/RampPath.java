/*
 * Both steps are offsets. From (1,1) with y=2, x=3 the pen visits (1,3), then (4,3), before the
 * subpath closes.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RampPath {
    /**
     * verticalLineToRelative(y), horizontalLineToRelative(x), then close.
     */
    public static void appendRamp(PathBuilder pathBuilder, float y, float x) {
        pathBuilder.verticalLineToRelative(y);
        pathBuilder.horizontalLineToRelative(x);
        pathBuilder.close();
    }
}
