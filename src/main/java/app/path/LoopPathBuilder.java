package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LoopPathBuilder {

    /**
     * Unlike the other builders this one ends with close(), closing the shape.
     */
    public static void appendShape(PathBuilder builder, float count, float size, float length, float x) {
        builder.lineToRelative(count, size);
        builder.verticalLineTo(length);
        builder.horizontalLineTo(x);
        builder.close();
    }
}
