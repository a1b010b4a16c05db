package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class OffsetPath {
    /**
     * Appends lineTo with height and scale, then horizontalLineToRelative with width, then close.
     */
    public static void appendOffset(PathBuilder path, float height, float scale, float width) {
        path.lineTo((float) height, (float) scale);
        path.horizontalLineToRelative((float) width);
        path.close();
    }
}
