package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepCurvePath {
    /**
     * Calls horizontalLineToRelative and verticalLineTo, then horizontalLineTo and verticalLineTo again, then close to finish.
     */
    public static void appendStepCurve(PathBuilder path, float width, float length, float suffix, float dimension) {
        path.horizontalLineToRelative((float) width);
        path.verticalLineTo((float) length);
        path.horizontalLineTo((float) suffix);
        path.verticalLineTo((float) dimension);
        path.close();
    }
}
