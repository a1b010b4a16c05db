package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class FoldPath {
    /**
     * g, s, g, then c. x1 and x2 go to separate g calls.
     */
    public static void appendFold(PathBuilder pathBuilder, float x1, float y, float x2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
    }
}
