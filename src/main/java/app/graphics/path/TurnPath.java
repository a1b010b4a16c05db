package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TurnPath {
    public static void appendTurn(PathBuilder pathBuilder, float x1, float y1, float y2, float x2) {
        // j(x1, y1), t, then h. It does not end with c.
        pathBuilder.lineToRelative(x1, y1);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.horizontalLineToRelative(x2);
    }
}
