/*
 * Ends the caller's current subpath, then starts a new one at absolute (x1, y1). The two offsets
 * after that are measured from this new start, and the subpath is left open.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class DipPath {
    /**
     * close comes first, then moveTo(x1, y1), horizontalLineToRelative(x2) and verticalLineToRelative(y2).
     */
    public static void appendDip(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.close();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.verticalLineToRelative(y2);
    }
}
