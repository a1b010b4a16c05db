package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurlPath {
    /**
     * horizontalLineTo(x1) comes before close, and then moveTo(x2, y1) and verticalLineToRelative(y2) follow.
     */
    public static void appendCurl(PathBuilder pathBuilder, float x1, float x2, float y1, float y2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.close();
        pathBuilder.moveTo(x2, y1);
        pathBuilder.verticalLineToRelative(y2);
    }
}
