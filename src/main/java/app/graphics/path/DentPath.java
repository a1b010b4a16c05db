package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class DentPath {
    /**
     * lineToRelative(x1, y1), verticalLineToRelative, then horizontalLineTo. It does not end with close.
     */
    public static void appendDent(PathBuilder pathBuilder, float x1, float y1, float y2, float x2) {
        pathBuilder.lineToRelative(x1, y1);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.horizontalLineTo(x2);
    }
}
