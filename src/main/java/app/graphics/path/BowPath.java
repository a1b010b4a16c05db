package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BowPath {
    /**
     * close comes first, then moveTo(x, y1) and verticalLineToRelative(y2).
     */
    public static void appendBow(PathBuilder pathBuilder, float x, float y1, float y2) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y1);
        pathBuilder.verticalLineToRelative(y2);
    }
}
