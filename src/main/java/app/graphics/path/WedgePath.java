package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class WedgePath {
    /**
     * verticalLineToRelative and horizontalLineToRelative come before close. moveTo(x2, y2) runs after close.
     */
    public static void appendWedge(PathBuilder pathBuilder, float y1, float x1, float x2, float y2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.close();
        pathBuilder.moveTo(x2, y2);
    }
}
