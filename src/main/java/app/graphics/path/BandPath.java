package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class BandPath {
    /**
     * y1 and y3 go to verticalLineToRelative calls. x and y2 go together to lineToRelative.
     */
    public static void appendBand(PathBuilder pathBuilder, float y1, float x, float y2, float y3) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.lineToRelative(x, y2);
        pathBuilder.verticalLineToRelative(y3);
    }
}
