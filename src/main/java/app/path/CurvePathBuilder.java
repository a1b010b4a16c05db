package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurvePathBuilder {

    /**
     * Appends horizontalLineToRelative, verticalLineTo, horizontalLineTo, then verticalLineToRelative segments in that order.
     */
    public static void appendShape(PathBuilder builder,float type,float shape,float length1,float length2) {
        builder.horizontalLineToRelative(type);
        builder.verticalLineTo(shape);
        builder.horizontalLineTo(length1);
        builder.verticalLineToRelative(length2);
    }
}
