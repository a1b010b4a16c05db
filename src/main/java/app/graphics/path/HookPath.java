package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class HookPath {
    /**
     * Starts with moveTo(x1, y1) on the caller's builder. It does not end with close.
     */
    public static void appendHook(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.moveTo(x1, y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.verticalLineTo(y2);
    }
}
