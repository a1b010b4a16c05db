package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LoopPathBuilder {

    /**
     * Unlike the other builders this one ends with close(), closing the shape.
     */
    public static void appendShape(PathBuilder builder, float dx, float dy, float y, float x) {
        builder.lineToRelative(dx, dy);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.close();
    }
}
