package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class NickPath {
    /**
     * Same calls as NotchPath, with an extra close at the end.
     */
    public static void appendNick(PathBuilder pathBuilder, float x1, float x2, float y, float x3) {
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.lineTo(x2, y);
        pathBuilder.horizontalLineToRelative(x3);
        pathBuilder.close();
    }
}
