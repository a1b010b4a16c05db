package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PetalPath {
    /**
     * Returns a new builder that already has close applied after moveTo, horizontalLineToRelative, verticalLineToRelative and horizontalLineToRelative.
     */
    public static PathBuilder buildPetal(float x1, float y1, float x2, float y2, float x3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.horizontalLineToRelative(x3);
        pathBuilder.close();
        return pathBuilder;
    }
}
