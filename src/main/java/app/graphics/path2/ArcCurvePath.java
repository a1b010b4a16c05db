package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcCurvePath {
    /**
     * The first g is followed by c. Then k and a second g continue from there, left open.
     */
    public static void appendArcCurve(PathBuilder path, float dimension, float corner, float length, float radius) {
        path.horizontalLineTo((float) dimension);
        path.close();
        path.moveTo((float) corner, (float) length);
        path.horizontalLineTo((float) radius);
    }
}
