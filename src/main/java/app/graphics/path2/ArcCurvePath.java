package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcCurvePath {
    /**
     * The first horizontalLineTo is followed by close. Then moveTo and a second horizontalLineTo continue from there, left open.
     */
    public static void appendArcCurve(PathBuilder path, float dimension, float corner, float length, float radius) {
        path.horizontalLineTo((float) dimension);
        path.close();
        path.moveTo((float) corner, (float) length);
        path.horizontalLineTo((float) radius);
    }
}
