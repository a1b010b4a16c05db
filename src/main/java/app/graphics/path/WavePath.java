package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class WavePath {
    /**
     * close comes first, then moveTo(x1, y1), horizontalLineToRelative(x2) and verticalLineTo(y2).
     */
    public static void appendWave(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.close();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.verticalLineTo(y2);
    }
}
