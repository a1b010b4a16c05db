package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class QuadPathFactory {
    /**
     * Returns a new path with moveTo on corner and scale, then verticalLineToRelative with height. It stays open.
     */
    public static PathBuilder createQuadPath(float corner, float scale, float height) {
        PathBuilder path = new PathBuilder();
        path.moveTo((float) corner, (float) scale);
        path.verticalLineToRelative((float) height);
        return path;
    }
}
