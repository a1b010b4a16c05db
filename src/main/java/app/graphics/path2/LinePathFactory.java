package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LinePathFactory {
    /**
     * Returns a fresh path that starts with moveTo at x, y, then horizontalLineTo and verticalLineToRelative. It does not call close.
     */
    public static PathBuilder createLinePath(float x, float y, float length, float spread) {
        PathBuilder path = new PathBuilder();
        path.moveTo((float) x, (float) y);
        path.horizontalLineTo((float) length);
        path.verticalLineToRelative((float) spread);
        return path;
    }
}
