package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CornerPath {
    /**
     * Returns a new builder that starts with moveTo(x1, y1); lineTo and then verticalLineToRelative follow that call.
     */
    public static PathBuilder buildCornerPath(float x1, float y1, float x2, float y2, float y3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.verticalLineToRelative(y3);
        return pathBuilder;
    }
}
