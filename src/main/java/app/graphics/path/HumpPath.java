package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class HumpPath {
    /**
     * horizontalLineTo, verticalLineToRelative, horizontalLineToRelative, verticalLineTo, then close. Each coordinate is used once, in parameter order.
     */
    public static void appendHump(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }
}
