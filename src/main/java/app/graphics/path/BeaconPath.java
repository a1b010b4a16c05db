package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BeaconPath {
    /**
     * stackStrategy and tabGravity are never read. The builder gets moveTo(x, y1) followed by verticalLineToRelative(y2).
     */
    public static PathBuilder buildBeacon(androidx.compose.ui.graphics.StrokeCap.Companion stackStrategy,
            androidx.compose.ui.graphics.StrokeJoin.Companion tabGravity, float x, float y1, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y1);
        pathBuilder.verticalLineToRelative(y2);
        return pathBuilder;
    }
}
