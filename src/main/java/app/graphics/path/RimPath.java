package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RimPath {
    /**
     * Alternates horizontalLineToRelative and verticalLineToRelative twice. It does not end with close.
     */
    public static void appendRim(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.verticalLineToRelative(y2);
    }
}
