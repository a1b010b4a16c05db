package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TurnPath {
    public static void appendTurn(PathBuilder pathBuilder, float x1, float y1, float y2, float x2) {
        // lineToRelative(x1, y1), verticalLineToRelative, then horizontalLineToRelative. It does not end with close.
        pathBuilder.lineToRelative(x1, y1);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
