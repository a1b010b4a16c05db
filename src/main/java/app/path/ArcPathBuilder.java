package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcPathBuilder {

    /**
     * Appends only three segments, verticalLineToRelative then horizontalLineTo then verticalLineTo.
     */
    public static void appendShape(PathBuilder builder, float dy, float x, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
    }
}
