package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurveSegmentFactory {
    /**
     * Returns a new path: moveTo on width and height, lineTo on size and dimension, then verticalLineTo. It does not
     * close it.
     */
    public static PathBuilder createCurveSegment(float width, float height, float size, float dimension, float depth) {
        PathBuilder path = new PathBuilder();
        path.moveTo((float) width, (float) height);
        path.lineTo((float) size, (float) dimension);
        path.verticalLineTo((float) depth);
        return path;
    }
}
