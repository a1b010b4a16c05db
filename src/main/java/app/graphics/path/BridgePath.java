package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BridgePath {
    /**
     * t, h, t, then c. y1 and y2 each go to their own t call.
     */
    public static void appendBridge(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.close();
    }
}
