package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SlopePath {
    /**
     * stackStrategy and tabGravity are never read. The result holds only moveTo(x, y).
     */
    public static PathBuilder buildSlope(androidx.compose.ui.graphics.StrokeCap.Companion stackStrategy,
            androidx.compose.ui.graphics.StrokeJoin.Companion tabGravity, float x, float y) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        return pathBuilder;
    }
}
