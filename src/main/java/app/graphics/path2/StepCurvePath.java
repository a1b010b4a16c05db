package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepCurvePath {
    /**
     * Calls h and s, then g and s again, then c to finish.
     */
    public static void appendStepCurve(PathBuilder path, float width, float length, float suffix, float dimension) {
        path.horizontalLineToRelative((float) width);
        path.verticalLineTo((float) length);
        path.horizontalLineTo((float) suffix);
        path.verticalLineTo((float) dimension);
        path.close();
    }
}
