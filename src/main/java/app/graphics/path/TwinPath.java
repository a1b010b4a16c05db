/*
 * Adds two absolute lines from the builder's current point, then closes back to where the subpath
 * began.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TwinPath {
    /**
     * Two lineTo calls, then close.
     */
    public static void appendTwin(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.close();
    }
}
