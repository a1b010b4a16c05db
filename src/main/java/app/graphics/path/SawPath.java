package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SawPath {
    /**
     * Alternates verticalLineToRelative and horizontalLineToRelative twice, starting with verticalLineToRelative. It does not end with close.
     */
    public static void appendSaw(PathBuilder pathBuilder, float y1, float x1, float y2, float x2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
