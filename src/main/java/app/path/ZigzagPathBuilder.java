package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ZigzagPathBuilder {

    /**
     * Appends four segments, alternating horizontalLineTo and verticalLineToRelative calls.
     */
    public static void appendShape(PathBuilder builder, float shape, float type, float length1, float length2) {
        builder.horizontalLineTo(shape);
        builder.verticalLineToRelative(type);
        builder.horizontalLineTo(length1);
        builder.verticalLineToRelative(length2);
    }
}
