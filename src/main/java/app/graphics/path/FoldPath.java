package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class FoldPath {
    /**
     * horizontalLineTo, verticalLineTo, horizontalLineTo, then close. x1 and x2 go to separate horizontalLineTo calls.
     */
    public static void appendFold(PathBuilder pathBuilder, float x1, float y, float x2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
    }
}
