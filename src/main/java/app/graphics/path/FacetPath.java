package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class FacetPath {
    /**
     * verticalLineToRelative, horizontalLineToRelative, verticalLineTo, horizontalLineTo, then close. The coordinates are consumed in parameter order.
     */
    public static void appendFacet(PathBuilder pathBuilder, float y1, float x1, float y2, float x2) {
        pathBuilder.verticalLineToRelative(y1);
        pathBuilder.horizontalLineToRelative(x1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
    }
}
