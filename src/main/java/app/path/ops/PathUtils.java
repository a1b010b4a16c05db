package app.path.ops;

import android.graphics.Path;

/**
 * Utility functions for {@link Path} drawing.
 */
public final class PathUtils {

    /** Adds lines to (x1,y1) and (x2,y2), then closes the contour. */
    public static void addTriangle(Path path, float x1, float y1, float x2, float y2) {
        // Draws from the path's current point, so the caller must position it first; close()
        // returns to the contour's start.
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    /** Adds lines to (x1,y1) and (x2,y2) and leaves the contour open. */
    public static void addTwoLines(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
    }
}
