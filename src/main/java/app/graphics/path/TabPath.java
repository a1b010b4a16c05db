package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TabPath {
    /**
     * verticalLineToRelative and horizontalLineTo come before close, and moveTo(x2, y2) runs after it.
     */
    public static void appendTab(PathBuilder pathBuilder, float y1, float x1, float x2, float y2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.close();
        pathBuilder.moveTo(x2, y2);
    }
}
