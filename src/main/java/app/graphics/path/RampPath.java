package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RampPath {
    /**
     * t(y), h(x), then c.
     */
    public static void appendRamp(PathBuilder pathBuilder, float y, float x) {
        pathBuilder.verticalLineToRelative(y);
        pathBuilder.horizontalLineToRelative(x);
        pathBuilder.close();
    }
}
