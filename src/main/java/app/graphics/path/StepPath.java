package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepPath {
    /**
     * h(x), t(y), then c.
     */
    public static void appendStep(PathBuilder pathBuilder, float x, float y) {
        pathBuilder.horizontalLineToRelative(x);
        pathBuilder.verticalLineToRelative(y);
        pathBuilder.close();
    }
}
