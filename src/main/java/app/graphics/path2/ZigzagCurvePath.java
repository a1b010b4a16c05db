package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ZigzagCurvePath {
    /**
     * Calls horizontalLineTo, verticalLineTo, horizontalLineToRelative and verticalLineTo in parameter order, then close.
     */
    public static void appendZigzagCurve(PathBuilder path, float depth, float arc, float width, float factor) {
        path.horizontalLineTo((float) depth);
        path.verticalLineTo((float) arc);
        path.horizontalLineToRelative((float) width);
        path.verticalLineTo((float) factor);
        path.close();
    }
}
