package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RoundedStepPath {
    /**
     * Appends to the caller's builder in place. It ends with close, after the two horizontalLineToRelative/verticalLineToRelative and horizontalLineToRelative/verticalLineTo pairs.
     */
    public static void appendRoundedStep(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }
}
