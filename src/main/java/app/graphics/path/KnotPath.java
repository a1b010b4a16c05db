package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class KnotPath {
    public static void appendKnot(PathBuilder pathBuilder, float x1, float y, float x2) {
        // horizontalLineToRelative, verticalLineToRelative, horizontalLineToRelative. x1 and x2 go to separate horizontalLineToRelative calls.
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineToRelative(y);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
