package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RectPathBuilder {

    /**
     * Appends horizontalLineTo, verticalLineTo, horizontalLineTo, then verticalLineToRelative in that order.
     */
    public static void appendShape(PathBuilder builder, float x1, float y, float x2, float dy) {
        builder.horizontalLineTo(x1);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x2);
        builder.verticalLineToRelative(dy);
    }
}
