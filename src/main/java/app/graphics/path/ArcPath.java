package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcPath {
    /**
     * lineTo, verticalLineToRelative, then horizontalLineToRelative, applied to the caller's builder with no close.
     */
    public static void appendArc(PathBuilder pathBuilder, float x1, float y1, float y2, float x2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
