/*
 * The vertical step is relative and the line is absolute. From (1,1) with y1=2, x=4, y2=0 it
 * visits (1,3), then (4,0), then closes.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SwirlPath {
    /**
     * verticalLineToRelative(y1), lineTo(x, y2), then close.
     */
    public static void appendSwirl(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.lineTo(x, y2);
        pathBuilder.close();
    }
}
