package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BridgePath {
    /**
     * verticalLineToRelative, horizontalLineToRelative, verticalLineToRelative, then close. y1 and y2 each go to their own verticalLineToRelative call.
     */
    public static void appendBridge(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.close();
    }
}
