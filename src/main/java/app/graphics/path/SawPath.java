package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SawPath {
    /**
     * Alternates t and h twice, starting with t. It does not end with c.
     */
    public static void appendSaw(PathBuilder pathBuilder, float y1, float x1, float y2, float x2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
