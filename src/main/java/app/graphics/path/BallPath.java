package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BallPath {
    /**
     * s(y1), i(x, y2), then c.
     */
    public static void appendBall(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.lineTo(x, y2);
        pathBuilder.close();
    }
}
