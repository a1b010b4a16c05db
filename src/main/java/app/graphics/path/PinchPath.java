package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PinchPath {
    /**
     * horizontalLineToRelative and verticalLineTo come before close, and moveTo(x2, y2) runs after it.
     */
    public static void appendPinch(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.close();
        pathBuilder.moveTo(x2, y2);
    }
}
