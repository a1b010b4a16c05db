package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurvePathBuilder {

    /**
     * Appends horizontalLineToRelative, verticalLineTo, horizontalLineTo, then verticalLineToRelative segments in that order.
     */
    public static void appendShape(PathBuilder builder,float dx,float y,float x,float dy) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
    }
}
