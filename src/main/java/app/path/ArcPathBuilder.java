package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcPathBuilder {

    /**
     * Appends only three segments, verticalLineToRelative then horizontalLineTo then verticalLineTo.
     */
    public static void appendShape(PathBuilder builder, float type, float i, float type1) {
        builder.verticalLineToRelative(type);
        builder.horizontalLineTo(i);
        builder.verticalLineTo(type1);
    }
}
