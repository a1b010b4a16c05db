package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CrestPath {
    public static void appendCrest(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        // close comes first, then moveTo(x1, y1), horizontalLineTo(x2) and verticalLineToRelative(y2).
        pathBuilder.close();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(y2);
    }
}
