package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class DoubleCurvePath {
    /**
     * Calls verticalLineToRelative twice, with horizontalLineToRelative between, then horizontalLineTo. It does not end with close.
     */
    public static void appendDoubleCurve(PathBuilder path, float width, float corner, float offset, float factor) {
        path.verticalLineToRelative((float) width);
        path.horizontalLineToRelative((float) corner);
        path.verticalLineToRelative((float) offset);
        path.horizontalLineTo((float) factor);
    }
}
