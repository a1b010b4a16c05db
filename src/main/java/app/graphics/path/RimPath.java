package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RimPath {
    /**
     * Alternates h and t twice. It does not end with c.
     */
    public static void appendRim(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.verticalLineToRelative(y2);
    }
}
