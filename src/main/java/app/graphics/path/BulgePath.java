package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BulgePath {
    /**
     * horizontalLineTo(x1) comes before close, and moveTo(x2, y) follows it.
     */
    public static void appendBulge(PathBuilder pathBuilder, float x1, float x2, float y) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.close();
        pathBuilder.moveTo(x2, y);
    }
}
