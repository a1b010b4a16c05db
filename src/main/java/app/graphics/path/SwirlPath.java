package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SwirlPath {
    /**
     * t(y1), i(x, y2), then c.
     */
    public static void appendSwirl(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.lineTo(x, y2);
        pathBuilder.close();
    }
}
