package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LobePath {
    /**
     * verticalLineToRelative, horizontalLineToRelative, verticalLineToRelative, horizontalLineTo, then close. The four coordinates are used once each, in parameter order.
     */
    public static void appendLobe(PathBuilder pathBuilder, float y1, float x1, float y2, float x2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
    }
}
