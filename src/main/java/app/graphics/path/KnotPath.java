package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class KnotPath {
    public static void appendKnot(PathBuilder pathBuilder, float x1, float y, float x2) {
        // h, t, h. x1 and x2 go to separate h calls.
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineToRelative(y);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
