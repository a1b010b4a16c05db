package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SquareStepPath {
    /**
     * The call to close comes between horizontalLineToRelative(x1) and moveTo(x2, y), so the calls on either side of it are
     * separated by close.
     */
    public static void appendSquareStep(PathBuilder pathBuilder, float x1, float x2, float y, float x3) {
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.close();
        pathBuilder.moveTo(x2, y);
        pathBuilder.horizontalLineToRelative(x3);
    }
}
