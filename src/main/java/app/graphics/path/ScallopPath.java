/*
 * Uses only absolute coordinates, so the builder's prior position matters only as the start of the
 * first line; then the subpath closes.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ScallopPath {
    /**
     * lineTo(x1, y1), horizontalLineTo, verticalLineTo, then close.
     */
    public static void appendScallop(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }
}
