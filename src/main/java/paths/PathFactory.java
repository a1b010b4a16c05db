package paths;

import android.graphics.Path;

/** Starts the shape paths. */
public final class PathFactory {
    private PathFactory() {
    }

    /** A new path whose first contour starts at (x, y). */
    public static Path createPath(float x, float y) {
        Path path = new Path();
        path.moveTo(x, y);
        return path;
    }
}
