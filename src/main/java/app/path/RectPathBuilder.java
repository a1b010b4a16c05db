package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RectPathBuilder {

    /**
     * Appends horizontalLineTo, verticalLineTo, horizontalLineTo, then verticalLineToRelative in that order.
     */
    public static void appendShape(PathBuilder builder, float type, float shape, float x, float y) {
        builder.horizontalLineTo(type);
        builder.verticalLineTo(shape);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(y);
    }
}
