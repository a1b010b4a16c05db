package geometry;

import android.graphics.Path;

/** Starts a path with one straight segment; callers go on drawing from its end. */
public final class LinePathBuilder {
    private LinePathBuilder() {
    }

    /** A new path from (startX, startY) to (endX, endY), left open. */
    public static Path createLine(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }
}
