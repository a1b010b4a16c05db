package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class OpenCurvePath {
    /**
     * Returns a new path rather than mutating one. It starts with moveTo on factor and offset, then verticalLineToRelative,
     * horizontalLineToRelative and verticalLineTo, and stays open.
     */
    public static PathBuilder createOpenCurve(float factor, float offset, float corner, float width, float dimension) {
        PathBuilder path = new PathBuilder();
        path.moveTo((float) factor, (float) offset);
        path.verticalLineToRelative((float) corner);
        path.horizontalLineToRelative((float) width);
        path.verticalLineTo((float) dimension);
        return path;
    }
}
